package com.syvavia.crypto;

import android.content.Context;
import android.util.Base64;

import com.venmo.android.pin.PinFragmentConfiguration;

/**
 * Keeps the PIN as its derived key (PinLock.genKey with DEFAULT_SALT, Base64) in PinLock.keyStore:
 * a typed PIN is valid when its derived key equals the stored one; a new PIN is stored, then told
 * to the OnNewPinCreatedListener.
 */
public class EkoPinFragmentConfiguration extends PinFragmentConfiguration {

    public interface OnNewPinCreatedListener {
        void onNewPin(String pin);
    }

    private OnNewPinCreatedListener onNewPinCreatedListener;

    public EkoPinFragmentConfiguration(final Context context) {
        super(context);
        validator(submission -> pinKey(submission).equals(PinLock.keyStore(context).get()));
        pinSaver(pin -> {
            PinLock.keyStore(context).set(pinKey(pin));
            if (onNewPinCreatedListener != null) {
                onNewPinCreatedListener.onNewPin(pin);
            }
        });
    }

    public void setOnNewPinCreatedListener(OnNewPinCreatedListener listener) {
        onNewPinCreatedListener = listener;
    }

    private static String pinKey(String pin) {
        return Base64.encodeToString(PinLock.genKey(pin.toCharArray(), PinLock.DEFAULT_SALT), Base64.NO_WRAP);
    }
}
