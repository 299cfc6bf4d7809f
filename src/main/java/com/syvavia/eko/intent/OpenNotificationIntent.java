/*
 * Intent preset to start NotificationActivity from the given context, with no extras added by this
 * class.
 */
package com.syvavia.eko.intent;

import android.content.Context;

import com.syvavia.presentation.notificationsettings.NotificationActivity;

/** Opens the notification settings. */
public class OpenNotificationIntent extends EkoIntent {

  public OpenNotificationIntent(Context context) {
    super(context, NotificationActivity.class);
  }
}
