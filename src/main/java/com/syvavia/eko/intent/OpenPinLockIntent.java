/*
 * Builds the Intent that opens PinLockActivity and carries one flag about showing the fingerprint
 * dialog; setShowDialog writes it, and isShowDialog reads it on the receiving side, returning
 * false when it was never set.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.crypto.pinlock.activity.PinLockActivity;

public class OpenPinLockIntent extends EkoIntent {

    private static final String KEY_SHOW_DIALOG_FINGERPRINT = "com.ekocustom.cppc.intent.extra.show_dialog_fingerprint";

    public OpenPinLockIntent(Context context) {
        super(context, PinLockActivity.class);
    }

    public static boolean isShowDialog(Intent intent) {
        return intent.getBooleanExtra(KEY_SHOW_DIALOG_FINGERPRINT, false);
    }

    public OpenPinLockIntent setShowDialog(boolean isShow) {
        putExtra(KEY_SHOW_DIALOG_FINGERPRINT, isShow);
        return this;
    }

}
