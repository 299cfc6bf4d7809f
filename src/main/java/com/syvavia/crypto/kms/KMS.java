/*
 * Creates and reads keys in three layers: getMek makes or loads the master key, newKek wraps a
 * fresh random key under it, and newDek wraps a given key under a raw KEK. getDek reverses the
 * chain, unwrapping the stored KEK with the master key and then the DEK with that, and caches the
 * result by id. newKek and newDek return new records without writing them to the realm.
 */
package com.syvavia.crypto.kms;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.syvavia.App.Eko;
import com.syvavia.crypto.RealmEncryption;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Key management: a master key (MEK) kept in the app's preferences wraps the key-encryption key
 * (KEK), which wraps each data-encryption key (DEK). The KEK and the DEKs live in their own realm.
 * Unwrapped DEKs are cached until clearCache().
 */
public class KMS {
    private static final String MEK_PREFERENCE = "com.ekocustom.cppc.kms.mek";
    /**
     * randomKey makes 32-byte, that is 256-bit, keys.
     */
    private static final int KEY_LEN_IN_BYTE = 32;
    private static final KMS INSTANCE = new KMS();

    /**
     * A plain HashMap, guarded by the synchronized getDek and clearCache.
     */
    private final Map<String, byte[]> deks = new HashMap<>();

    public static KMS get() {
        return INSTANCE;
    }

    public static RealmConfiguration getRealmConfig() {
        return new RealmConfiguration.Builder().name("kms.realm").build();
    }

    /**
     * Synchronized so that two first calls cannot each make and store a different master key.
     */
    public static synchronized byte[] getMek() {
        SharedPreferences preferences = Eko.get().getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE);
        String mek = preferences.getString(MEK_PREFERENCE, null);
        if (mek == null) {
            byte[] key = randomKey();
            // apply writes to disk later, but the in-memory preferences hold the key at once, so
            // the next call reads this same key.
            preferences.edit().putString(MEK_PREFERENCE, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
            return key;
        }
        return Base64.decode(mek, Base64.NO_WRAP);
    }

    public static KEK newKek() throws GeneralSecurityException {
        KEK kek = new KEK();
        kek.id = UUID.randomUUID().toString();
        kek.created = System.currentTimeMillis();
        kek.encryptedKey = RealmEncryption.encryptKey(getMek(), randomKey());
        return kek;
    }

    public static byte[] decryptKey(byte[] key, String encryptedKey) throws GeneralSecurityException {
        return RealmEncryption.decryptKey(key, encryptedKey);
    }

    /**
     * The stored DEK of that id unwrapped under the stored KEK, or null when either is missing.
     */
    public synchronized byte[] getDek(String id) throws GeneralSecurityException {
        byte[] dek = deks.get(id);
        if (dek == null) {
            Realm realm = Realm.getInstance(getRealmConfig());
            try {
                KEK kek = realm.where(KEK.class).findFirst();
                DEK stored = realm.where(DEK.class).equalTo("id", id).findFirst();
                // A missing KEK or DEK returns null and caches nothing, so a later call looks in
                // the realm again.
                if (kek == null || stored == null) {
                    return null;
                }
                dek = decryptKey(decryptKey(getMek(), kek.getEncryptedKey()), stored.getEncryptedKey());
                deks.put(id, dek);
            } finally {
                // The realm is closed on every path, including null and decryption failure; only
                // the decrypted bytes leave.
                realm.close();
            }
        }
        return dek;
    }

    public DEK newDek(String id, byte[] rawKek, byte[] rawDek) throws GeneralSecurityException {
        DEK dek = new DEK();
        dek.id = id;
        dek.encryptedKey = RealmEncryption.encryptKey(rawKek, rawDek);
        return dek;
    }

    public synchronized void clearCache() {
        deks.clear();
    }

    private static byte[] randomKey() {
        byte[] key = new byte[KEY_LEN_IN_BYTE];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
