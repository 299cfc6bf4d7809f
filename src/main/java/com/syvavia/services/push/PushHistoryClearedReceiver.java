/*
 * Holds the action and extra of the history-cleared broadcast, and dispatch sends that broadcast.
 */
package com.syvavia.services.push;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's own receivers that a notification's history was cleared.
 */
public class PushHistoryClearedReceiver {

    public static final String ACTION = "com.ekocustom.cppc.intent.action.PUSH_HISTORY_CLEARED";
    /**
     * Same key as CancelPushIntent, so both broadcasts carry the id under one name.
     */
    public static final String EXTRA_NOTIFICATION_ID = CancelPushIntent.EXTRA_NOTIFICATION_ID;

    public static void dispatch(Context context, String notificationId) {
        // setPackage limits delivery to receivers in this app's package.
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId));
    }
}
