/*
 * Generates the random realm key and converts it to and from a Base64 string. The conversion is
 * AES-CBC encryption under a password-derived key. Preferences in the shared
 * "Eko.sharedPreferences" file hold the encrypted key and the current realm file name.
 */
package com.syvavia.crypto;

import android.content.Context;
import android.util.Base64;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RealmEncryption {
    private static final String TAG = RealmEncryption.class.getSimpleName();
    private static final String KEY_ALGORITHM = "AES";
    public static final int KEY_LEN_IN_BIT = 512;
    /**
     * Equals KEY_LEN_IN_BIT / 8; setRealmKey accepts only keys of this length.
     */
    public static final int KEY_LEN_IN_BYTE = 64;
    private static final String KEY_STORE_KEY = "com.ekocustom.cppc.realm.encryption.key";
    private static final String REALM_FILE_KEY = "com.ekocustom.cppc.realm.file.name";
    public static final String REALM_1 = "r1.realm";
    public static final String REALM_2 = "r2.realm";

    public static Preference<String> keyStore(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getString(KEY_STORE_KEY);
    }

    /**
     * Current realm file name, REALM_1 when nothing is stored; REALM_2 is the other name.
     */
    public static Preference<String> realmFile(Context context) {
        return RxSharedPreferences
                .create(context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE))
                .getString(REALM_FILE_KEY, REALM_1);
    }

    /**
     * A new realm key of KEY_LEN_IN_BYTE (64) random bytes.
     */
    public static byte[] initKey() {
        byte[] key = new byte[KEY_LEN_IN_BYTE];
        new SecureRandom().nextBytes(key);
        return key;
    }

    /**
     * For example, a 64-byte realm key gains a full 16-byte padding block, giving 80 bytes of
     * ciphertext. Encoded without line breaks, that is 108 Base64 characters.
     */
    public static String encryptKey(byte[] passwordKey, byte[] realmKey) throws GeneralSecurityException {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, passwordKey, realmKey), Base64.NO_WRAP);
    }

    /**
     * Reverses encryptKey. A wrong password key usually fails the padding check with
     * BadPaddingException, a GeneralSecurityException.
     */
    public static byte[] decryptKey(byte[] passwordKey, String realmKey) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, passwordKey, Base64.decode(realmKey, Base64.NO_WRAP));
    }

    private static byte[] cipher(int mode, byte[] encodedKey, byte[] data) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES needs a 16-, 24- or 32-byte key here, otherwise init throws InvalidKeyException.
        // genKey's 32-byte output fits.
        SecretKeySpec key = new SecretKeySpec(encodedKey, KEY_ALGORITHM);
        // The IV is a new 16-byte array made the same way on every call, so decryption needs no
        // stored IV.
        IvParameterSpec iv = new IvParameterSpec(new byte[16]);
        cipher.init(mode, key, iv);
        return cipher.doFinal(data);
    }

}
