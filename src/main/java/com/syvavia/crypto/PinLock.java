/*
 * Keeps the PIN lock's persisted state and the in-memory realm key, and decides when an activity
 * must show the PIN verification screen. The preference values here live in the private
 * "Eko.sharedPreferences" file; each is read through a fresh RxSharedPreferences Preference and
 * written with apply(). The realm key sits in a static volatile field that starts at a sentinel
 * array and is replaced whole by setRealmKey. Lock checks work through a boolean extra keyed by
 * TAG on the activity's intent. recheckWithRequestCode can set that extra false for listed request
 * codes, and recheckWithActivity reads it before launching verification.
 */
package com.syvavia.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvavia.common.intent.FileProviderIntent;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Activities.BaseActivityV2;
import com.syvavia.eko.intent.PinLockVerifyIntentV2;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.common.collect.ImmutableList;

import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import timber.log.Timber;

public class PinLock {
    private static final String PREFERENCE_KEY = "com.ekocustom.cppc.pin.lock";
    private static final String PREFERENCE_KEY2 = "com.ekocustom.cppc.pin.lock2";
    private static final String PREFERENCE_KEY_COUNT = "com.ekocustom.cppc.pin.lock.count";
    private static final String PREFERENCE_KEY_TIME = "com.ekocustom.cppc.pin.lock.time";
    private static final String PREFERENCE_ENABLE_KEY = "com.ekocustom.cppc.pin.lock.enable";
    private static final String PREFERENCE_ERROR_FINGERPRINT = "com.ekocustom.cppc.pin.lock.enablefingerprint";
    private static final int KEY_LENGTH_IN_BIT = 256;
    public static final char[] DEFAULT_PIN = {'1', '2', '3', '4'};
    public static final byte[] DEFAULT_SALT = new byte[1];

    private static ImmutableList<Integer> requestCodeIgnorePinlock;
    /**
     * Request code used by openVerificationScreen, so the verification result comes back under
     * 13838.
     */
    public static final int REQUEST_CODE = 13838;

    public static final String TAG = PinLock.class.getSimpleName();

    /**
     * Preference for the stored PIN entry under PREFERENCE_KEY. PinLockSettingActivity treats
     * isSet() as "a PIN exists" and deletes the entry when the PIN is removed.
     */
    public static Preference<String> keyStore(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getString(PREFERENCE_KEY);
    }

    /**
     * Derives a 256-bit (32-byte) key from the PIN and salt with PBKDF2-HMAC-SHA1 over 1000
     * iterations. The same pin and salt always give the same bytes.
     */
    public static byte[] genKey(char[] pin, byte[] salt) {
        byte[] key;
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec keySpec = new PBEKeySpec(pin, salt, 1000, KEY_LENGTH_IN_BIT);
            key = factory.generateSecret(keySpec).getEncoded();
        } catch (Exception e) {
            Timber.e(e, TAG);
            key = new byte[KEY_LENGTH_IN_BIT / 8];
        }
        return key;
    }
    /**
     * Sentinel meaning "no realm key loaded". hasRealmKey compares references, so only this exact
     * instance counts as absent, whatever its contents.
     */
    private static final byte[] nullRealmKey = new byte[RealmEncryption.KEY_LEN_IN_BYTE];
    /**
     * volatile, so a key set on one thread is seen by others. setRealmKey swaps the reference
     * rather than editing the array in place.
     */
    private static volatile byte[] realmKey = nullRealmKey;

    public static boolean hasRealmKey() {
        return realmKey != nullRealmKey;
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public static byte[] getRealmKey() {
        return realmKey;
    }

    public static void setRealmKey(byte[] key) {
        // Identity check: only the sentinel instance resets the key. An array with equal contents
        // goes through the length check instead.
        if (nullRealmKey == key) {
            realmKey = nullRealmKey;
        } else {
            // null or any length other than 64 returns without change. For example, a 32-byte
            // genKey result leaves the previous key and hasRealmKey's answer as they were.
            if (key == null || key.length != RealmEncryption.KEY_LEN_IN_BYTE) {
                return;
            }
            // A copy, so later writes to the caller's array do not reach the held key.
            byte[] tmp = new byte[RealmEncryption.KEY_LEN_IN_BYTE];
            System.arraycopy(key, 0, tmp, 0, tmp.length);
            realmKey = tmp;
        }
    }

    public static Preference<Integer> getWrongCount(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getInteger(PREFERENCE_KEY_COUNT, 0);
    }

    /**
     * Read-modify-write of the failed-attempt count. For example, a stored 2 becomes 3, and an
     * unset count becomes 1.
     */
    public static void addWrongCount(Context context) {
        int count = 0;
        // Each getWrongCount call builds a new Preference over the same file, so both calls read
        // the same stored value. The null guard keeps count at 0.
        if (getWrongCount(context).get() != null)
            count = getWrongCount(context).get();


        SharedPreferences.Editor editor = context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).edit();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getWrongCount already sees count + 1.
        editor.putInt(PREFERENCE_KEY_COUNT, count+1).apply();
    }

    public static Preference<Long> getWaitingTime(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getLong(PREFERENCE_KEY_TIME, 0L);
    }

    public static void setWaitingTime(Context context, long time) {
        context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).edit().putLong(PREFERENCE_KEY_TIME, time).apply();
    }

    /**
     * Enable flag, false when unset. isEnabled does not read it; it looks at the shared wrapper's
     * PIN lock key instead.
     */
    public static Preference<Boolean> getEnablePin(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getBoolean(PREFERENCE_ENABLE_KEY, false);
    }

    public static void setEnablePin(Context context, boolean enabled) {
        context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).edit().putBoolean(PREFERENCE_ENABLE_KEY, enabled).apply();
    }

    public static Preference<Boolean> getFingerprintError(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getBoolean(PREFERENCE_ERROR_FINGERPRINT, false);
    }

    public static void setFingerprintError(Context context, boolean error) {
        context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).edit().putBoolean(PREFERENCE_ERROR_FINGERPRINT, error).apply();
    }

    // Request codes whose results must not trigger the PIN lock screen
    static {
        // Built once when the class loads and immutable afterwards.
        // FileProviderIntent.REQUEST_CODE sits alongside the literal codes.
        requestCodeIgnorePinlock = ImmutableList.<Integer>builder()
                .add(1)
                .add(9)
                .add(10)
                .add(FileProviderIntent.REQUEST_CODE)
                .add(1)
                .add(2)
                .add(4)
                .add(5)
                .add(7)
                .add(8)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(16)
                .add(17)
                .build();
    }

    /**
     * A code in requestCodeIgnorePinlock marks the intent with TAG = false, and any other code
     * leaves it untouched. For example, 9 sets the flag and 3 does nothing.
     */
    public static void recheckWithRequestCode(Activity activity, int requestCode) {
        if (!isPinLockSupportedForRequestedCode(requestCode))
            activity.getIntent().putExtra(TAG, false);
    }

    public static void recheckWithActivity(Activity activity) {
        // Verification opens only when all three checks pass: a PIN lock key exists, the activity
        // extends BaseActivity or BaseActivityV2, and the TAG extra is absent or true.
        if (!isEnabled() || !activitySupportsPinLock(activity) || !pinLockEnabledForActivity(activity))
            return;

        // Dropping the extra puts the intent back on the default true for later checks.
        activity.getIntent().removeExtra(TAG);
        openVerificationScreen(activity);
    }

    public static boolean isEnabled() {
        return EkoSharedPreferencesSingleWrapper.INSTANCE.pinLockKey().isEmpty() == false;
    }

    private static boolean isPinLockSupportedForRequestedCode(int requestCode) {
        return !requestCodeIgnorePinlock.contains(requestCode);
    }

    private static boolean activitySupportsPinLock(Activity activity) {
        return activity instanceof BaseActivity || activity instanceof BaseActivityV2;
    }

    private static boolean pinLockEnabledForActivity(Activity activity) {
        // A missing extra defaults to true, so supported activities are locked unless flagged
        // false.
        return activity.getIntent().getBooleanExtra(TAG, true);
    }

    private static void openVerificationScreen(Activity activity) {
        activity.startActivityForResult(new PinLockVerifyIntentV2(activity).putExtra("type", 4), REQUEST_CODE);
    }
}
