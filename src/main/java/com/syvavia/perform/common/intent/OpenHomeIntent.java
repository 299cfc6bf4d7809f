/*
 * Builds an intent aimed at HomeActivity2 that can carry a boolean check-secure flag; the sender
 * sets it with setCheckSecure and the receiving side reads it back with the static isCheckSecure.
 */
package com.syvavia.perform.common.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.eko.intent.EkoIntent;

public class OpenHomeIntent extends EkoIntent {

    private static final String EXTRA_CHECK_SECURE = "com.ekocustom.cppc.intent.extra.check.secure";

    public OpenHomeIntent(Context context) {
        super(context, HomeActivity2.class);
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public OpenHomeIntent setCheckSecure(boolean isCheckSecure) {
        this.putExtra(EXTRA_CHECK_SECURE, isCheckSecure);
        return this;
    }

    public static boolean isCheckSecure(Intent intent) {
        // An intent on which the flag was never set reads as false.
        return intent.getBooleanExtra(EXTRA_CHECK_SECURE, false);
    }

}
