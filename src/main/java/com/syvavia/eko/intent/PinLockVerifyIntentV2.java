/*
 * Intent that starts PinLockActivity from the given context and adds no extras.
 */
package com.syvavia.eko.intent;

import android.content.Context;

import com.syvavia.crypto.pinlock.activity.PinLockActivity;

public class PinLockVerifyIntentV2 extends EkoIntent {

    public PinLockVerifyIntentV2(Context context) {
        super(context, PinLockActivity.class);
    }
}
