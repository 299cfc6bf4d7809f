/*
 * Builds the intent that starts LoginActivity and can carry an auth code and a region code as
 * string extras. withAuthCode adds both and returns this for chaining. On the receiving side, the
 * static getters read the extras back and return null when an extra is absent.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.eko.Activities.LoginActivity;

public class LoginIntent extends EkoIntent {

    private static final String AUTH_CODE = EXTRA + "authCode";
    private static final String REGION_CODE = EXTRA + "regionCode";

    public LoginIntent(Context context) {
        super(context, LoginActivity.class);
    }

    /** The login screen signs in with the code a sign-in page handed back, for its region. */
    public LoginIntent withAuthCode(String authCode, String regionCode) {
        putExtra(AUTH_CODE, authCode);
        putExtra(REGION_CODE, regionCode);
        return this;
    }

    public static String getAuthCode(Intent intent) {
        return intent.getStringExtra(AUTH_CODE);
    }

    public static String getRegionCode(Intent intent) {
        return intent.getStringExtra(REGION_CODE);
    }
}
