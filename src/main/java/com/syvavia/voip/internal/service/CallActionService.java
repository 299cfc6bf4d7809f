/*
 * Started service that reads the call_action and call_id extras, forwards an accept or a reject to
 * the registered VoipApp, and then stops itself.
 */
package com.syvavia.voip.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.syvavia.voip.VoipApp;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.state.consumer.action.CallAction;

/**
 * Runs the accept or reject action of the ringing notification.
 */
public class CallActionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VoipApp app = InternalVoipApp.getApp();
        // A null intent or an unknown action name yields null, and then nothing is forwarded.
        CallAction action = intent == null ? null : CallAction.fromActionName(intent.getStringExtra("call_action"));
        if (app != null && action != null) {
            String callId = intent.getStringExtra("call_id");
            if (action == CallAction.ACCEPT) {
                app.accept(callId);
            } else {
                app.reject(callId);
            }
        }
        // Stopping by startId keeps the service running if a later start command arrived in the
        // meantime.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
