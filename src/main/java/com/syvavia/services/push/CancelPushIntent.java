package com.syvavia.services.push;

import android.content.Context;
import android.content.Intent;

/**
 * Sent when the user dismisses a tracked notification; CancelPushReceiver clears its history.
 */
public class CancelPushIntent extends Intent {

    static final String EXTRA_NOTIFICATION_ID = "com.ekocustom.cppc.intent.extra.notification.id";

    public CancelPushIntent(Context context, String notificationId) {
        super(context, CancelPushReceiver.class);
        putExtra(EXTRA_NOTIFICATION_ID, notificationId);
    }
}
