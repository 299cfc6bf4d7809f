/*
 * Foreground service driven by its start intents: one that carries a notification goes foreground
 * and rings, and one that asks to stop ends it.
 */
package com.syvavia.voip.internal.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.IBinder;

import com.syvavia.voip.internal.LoopingMediaPlayer;
import com.syvavia.voip.internal.notification.VoipNotification;

/**
 * Keeps the app alive in the foreground while a call rings, with its notification and ringtone;
 * "stop_self" ends it.
 */
public class CallService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is handled like stop_self: the foreground notification is removed and the
        // service stops.
        if (intent == null || intent.getBooleanExtra("stop_self", false)) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        Notification notification = intent.getParcelableExtra("call_notification");
        if (notification != null) {
            // Goes foreground under VoipNotification.DEFAULT_ID, so the device's default ringtone
            // keeps playing while the app is in the background. An intent without a notification
            // does neither.
            startForeground(VoipNotification.DEFAULT_ID, notification);
            LoopingMediaPlayer.getInstance().play(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping all playback here ends the ringtone, whichever path stopped the service.
        LoopingMediaPlayer.getInstance().forceStopAll();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
