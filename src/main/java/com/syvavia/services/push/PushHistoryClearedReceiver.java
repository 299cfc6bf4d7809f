package com.syvavia.services.push;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Tells the app's screens that a notification's history was cleared. */
public class PushHistoryClearedReceiver {

    public static final String ACTION = "com.syvavia.eko.PUSH_HISTORY_CLEARED";

    public static void dispatch(Context context, String notificationId) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION).putExtra("notificationId", notificationId));
    }
}
