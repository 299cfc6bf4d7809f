/*
 * Shows a PIN fragment in creation mode when no PIN entry is stored, and in verification mode when
 * one is. A newly created PIN and a successful verification both end in resetEncryption. That
 * method runs ChangeRealmEncryptionRequest through RoboSpice. It closes the activity on success
 * and shows a non-cancelable error dialog on failure.
 */
package com.syvavia.crypto;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.crypto.request.ChangeRealmEncryptionRequest;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.R;
import com.venmo.android.pin.PinFragment;
import com.venmo.android.pin.PinListener;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Creates or verifies a PIN, then re-encrypts the realm key through ChangeRealmEncryptionRequest:
 * under the new PIN, or under DEFAULT_PIN once the verified PIN is removed.
 */
public class PinLockSettingActivity extends BaseActivity
        implements PinListener,
        EkoPinFragmentConfiguration.OnNewPinCreatedListener,
        View.OnTouchListener {

    @BindView(R.id.pin_lock_setting_layout)
    View mPinLockLayout;

    @BindView(R.id.ban_touch_even)
    View mBanTouch;

    /**
     * Set true when the request succeeds and false when it fails.
     */
    private boolean mIsPinChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin_lock_setting);

        ButterKnife.bind(this);

        EkoPinFragmentConfiguration configuration = new EkoPinFragmentConfiguration(this);
        configuration.setOnNewPinCreatedListener(this);
        PinFragment pinFragment;
        // A stored entry means the user must verify the current PIN before it is removed.
        if (PinLock.keyStore(this).isSet()) {
            pinFragment = PinFragment.newInstanceForVerification(configuration);
        } else {
            pinFragment = PinFragment.newInstanceForCreation(configuration);
        }

        // replace() drops any fragment already in pin_lock_setting_layout.
        getFragmentManager().beginTransaction().replace(R.id.pin_lock_setting_layout, pinFragment).commit();

    }

    public void resetEncryption(char[] pin) {
        // Passes the current realm key, or null while only the sentinel is held. The Boolean
        // result itself is never inspected.
        byte[] key = PinLock.hasRealmKey() ? PinLock.getRealmKey() : null;
        RoboSpice.with(spiceManager()).execute(ChangeRealmEncryptionRequest.create(pin, key, null))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        PinLockSettingActivity.this.finish();
                        mIsPinChanged = true;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "onError");
                        // The throwable's message becomes the dialog text, and confirming the
                        // dialog finishes the activity.
                        showDialogConfirm(throwable.getMessage());
                        mIsPinChanged = false;
                    }
                });
    }

    private final View.OnClickListener mFinishOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PinLockSettingActivity.this.finish();
        }
    };

    @Override
    public void onNewPin(String pin) {
        RealmEncryption.initKey();

        resetEncryption(pin.toCharArray());
    }

    @Override
    public void onPinCreated() {
        // From here the mBanTouch view consumes every touch through onTouch, so touches on it
        // never reach the views below.
        mBanTouch.setOnTouchListener(this);
    }

    @Override
    public void onValidated() {

        // The stored PIN entry is deleted before re-encrypting, so the next onCreate shows
        // creation mode even if the request then fails.
        PinLock.keyStore(this).delete();

        resetEncryption(PinLock.DEFAULT_PIN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mIsPinChanged) {
        }
    }

    private void showDialogConfirm(String message) {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
            @Override
            public void run() {
                if (this.doConfirm) {
                    PinLockSettingActivity.this.finish();
                }
            }
        }, message, getString(android.R.string.ok), "");

        // Not cancelable, so back or an outside tap cannot close the dialog; only the confirm path
        // finishes the activity.
        confirmDialogFragment.setCancelable(false);
        confirmDialogFragment.show(getSupportFragmentManager(), "com.syvavia.eko.ConfirmDialog");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks every event as handled.
        return true;
    }
}
