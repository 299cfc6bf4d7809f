/*
 * Holds the inputs for a Realm re-encryption job: a PIN kept by reference, and private 64-byte
 * copies of an old and a new key, each replaced by a zeroed array when null. Running it yields
 * true, and its retry policy turns retries off.
 */
package com.syvavia.crypto.request;

import android.os.Handler;
import android.os.Looper;

import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

import io.realm.RealmConfiguration;

public class ChangeRealmEncryptionRequest extends SpiceRequest<Boolean> {

    static final String TAG = ChangeRealmEncryptionRequest.class.getSimpleName();
    private final Handler mUiThread = new Handler(Looper.getMainLooper());
    private final char[] mPin;
    private final byte[] mOldPlainKey;
    final byte[] mNewPlainKey;

    public ChangeRealmEncryptionRequest(char[] pin, byte[] oldKey, byte[] newKey) {
        super(Boolean.class);
        mPin = pin;
        mOldPlainKey = init(oldKey);
        mNewPlainKey = init(newKey);
        // Retry count, delay and backoff are all zero, so a failure is reported at once and not
        // re-run.
        setRetryPolicy(new DefaultRetryPolicy(0, 0, 0));
    }

    // Copies a 64-byte Realm key, or returns an all-zero key when none is given.
    private byte[] init(byte[] key) {
        if (key != null) {
            // Any other length throws, so a 32-byte key fails construction.
            if (key.length != 64) {
                throw new IllegalArgumentException("Expected Realm key length: 64 but found: " + key.length);
            }
            byte[] result = new byte[64];
            System.arraycopy(key, 0, result, 0, result.length);
            return result;
        }
        return new byte[64];
    }

    public static ChangeRealmEncryptionRequest create(char[] pin, byte[] oldKey, byte[] newKey) {
        return new ChangeRealmEncryptionRequest(pin, oldKey, newKey);
    }

    private RealmConfiguration getRealmConfig(String password, byte[] key) {
        // The password argument becomes the Realm name, and a null key leaves the configuration
        // without an encryption key.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder().name(password);
        if (key != null) {
            builder.encryptionKey(key);
        }
        return builder.build();
    }

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        return true;
    }
}
