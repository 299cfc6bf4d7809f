/*
 * Registers the high-importance channel for incoming-call notifications; creating it again with
 * the same ID only updates its name.
 */
package com.syvavia.voip.internal.notification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.syvavia.voip.R;

public class IncomingCallChannel {

    private static final String ID = "voip_incoming_call";

    public void create(Context context) {
        // Channels exist only from Android 8 (API 26). On older versions nothing is created, and
        // getId still returns the ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ID, context.getString(R.string.voip_incoming_call),
                    NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public String getId() {
        return ID;
    }
}
