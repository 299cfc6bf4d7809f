package com.syvavia.App;

import timber.log.Timber;

/** Records screen views and events; with no analytics service configured they go to the log. */
public class EkoAnalytics {

  private static final EkoAnalytics INSTANCE = new EkoAnalytics();

  public static EkoAnalytics getInstance() {
    return INSTANCE;
  }

  public void sendScreen(String screenName) {
    Timber.i("screen: %s", screenName);
  }

  public void sendEvent(String event) {
    Timber.i("event: %s", event);
  }
}
