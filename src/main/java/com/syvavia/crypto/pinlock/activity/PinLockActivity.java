package com.syvavia.crypto.pinlock.activity;

import android.os.Bundle;

import com.syvavia.crypto.EkoPinFragmentConfiguration;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.perform.common.intent.OpenHomeIntent;
import com.venmo.android.pin.PinFragment;
import com.venmo.android.pin.PinListener;

/**
 * The lock screen: asks for the stored PIN. Once it is typed, a screen that asked for the result
 * (PinLockVerifyIntentV2) gets RESULT_OK; opened from the launcher (OpenPinLockIntent) it goes on
 * to the home screen.
 */
public class PinLockActivity extends BaseActivity implements PinListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock_setting);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.pin_lock_setting_layout, PinFragment.newInstanceForVerification(new EkoPinFragmentConfiguration(this)))
                    .commit();
        }
    }

    @Override
    public void onValidated() {
        if (getCallingActivity() == null) {
            startActivity(new OpenHomeIntent(this).setCheckSecure(true));
        }
        setResult(RESULT_OK);
        finish();
    }

    /** Leaving the lock without the PIN closes the app's screens rather than showing the one behind it. */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onPinCreated() {
    }
}
