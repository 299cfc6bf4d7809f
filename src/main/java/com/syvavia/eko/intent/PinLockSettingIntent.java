/*
 * Builds the Intent that opens PinLockSettingActivityV2 with one flag about showing a detail
 * dialog; setShowDialog writes it, and isShowDialog reads it back in the activity, returning false
 * when it was never set.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.crypto.pinlock.activity.PinLockSettingActivityV2;

public class PinLockSettingIntent extends EkoIntent {

    private static final String KEY_SHOW_DIALOG_DETAIL = "com.ekocustom.cppc.intent.extra.show_dialog_detail";

    public PinLockSettingIntent(Context context) {
        super(context, PinLockSettingActivityV2.class);
    }

    public static boolean isShowDialog(Intent intent) {
        return intent.getBooleanExtra(KEY_SHOW_DIALOG_DETAIL, false);
    }

    public PinLockSettingIntent setShowDialog(boolean isShow) {
        putExtra(KEY_SHOW_DIALOG_DETAIL, isShow);
        return this;
    }

}
