package com.syvavia.services.push.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syvavia.Receivers.NotificationBuilder;

/**
 * Receives the app's pushes; the push JSON comes in the "data" value.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        new NotificationBuilder(this).addJsonData(message.getData().get("data")).create();
    }
}
