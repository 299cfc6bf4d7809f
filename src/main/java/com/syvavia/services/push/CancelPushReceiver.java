/*
 * Receives the broadcast built by CancelPushIntent, reads its notification id extra and clears
 * that notification's history.
 */
package com.syvavia.services.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Clears the history of a dismissed notification.
 */
public class CancelPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives a null id, which is passed on unchanged.
        PushNotification.History.clear(context, intent.getStringExtra(CancelPushIntent.EXTRA_NOTIFICATION_ID));
    }
}
