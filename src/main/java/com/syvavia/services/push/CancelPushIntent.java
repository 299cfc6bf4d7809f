package com.syvavia.services.push;

import android.content.Context;
import android.content.Intent;

/** The broadcast sent when a shown push notification is dismissed. */
public class CancelPushIntent extends Intent {

    public CancelPushIntent(Context context, String notificationId) {
        super("com.syvavia.eko.CANCEL_PUSH");
        setPackage(context.getPackageName());
        putExtra("notificationId", notificationId);
    }
}
