/*
 * Reports whether any activity is started by counting start and stop callbacks once registered
 * with the application; the other callbacks do nothing.
 */
package com.syvavia.App;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started screens: with none started the app is in the background.
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities, guarded by the synchronized methods. Android starts the
     * next activity before stopping the previous one, so a switch goes 1, 2, 1 and never reads
     * zero.
     */
    private int started;

    public synchronized boolean isAppInBackground() {
        return started == 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
