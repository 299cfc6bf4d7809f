/*
 * Builds the ringing notification on top of VoipNotification. It reuses the base constructor and
 * the base builder from prepare, and adds a full-screen intent plus the reject and accept buttons.
 */
package com.syvavia.voip.internal.notification;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.syvavia.voip.R;

/**
 * The ringing notification: the group's name, and accept and reject actions.
 */
public class IncomingCallNotification extends VoipNotification {

    private final PendingIntent acceptIntent;
    private final PendingIntent rejectIntent;

    public IncomingCallNotification(Context context, String callId, PendingIntent acceptIntent, PendingIntent rejectIntent) {
        super(context, callId);
        this.acceptIntent = acceptIntent;
        this.rejectIntent = rejectIntent;
        setContentTitle(getDisplayName());
        setContentText(context.getString(R.string.voip_incoming_call));
    }

    /**
     * Overridden only to return this type, so chained calls keep access to this class.
     */
    @Override
    public IncomingCallNotification setNotificationFlags(int notificationFlags) {
        super.setNotificationFlags(notificationFlags);
        return this;
    }

    @Override
    protected NotificationCompat.Builder prepare(PendingIntent startPendingIntent, String channelId) {
        // Reusing the start intent as the full-screen intent lets the system open it directly
        // while the device is locked. The buttons appear in the order they are added: reject, then
        // accept.
        return super.prepare(startPendingIntent, channelId)
                .setFullScreenIntent(startPendingIntent, true)
                .addAction(0, getContext().getString(R.string.voip_reject), rejectIntent)
                .addAction(0, getContext().getString(R.string.voip_accept), acceptIntent);
    }

    /**
     * High priority lets the notification show as a heads-up before Android 8; from Android 8 on,
     * the channel importance governs this.
     */
    @Override
    protected int getPriority() {
        return NotificationCompat.PRIORITY_HIGH;
    }
}
