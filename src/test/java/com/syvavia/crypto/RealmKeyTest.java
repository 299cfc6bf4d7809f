/*
 * Covers key handling for the encrypted realm: rotating the key-encryption key stored in the KMS
 * realm, wrapping a 64-byte realm key under a 32-byte password key, the default realm file name
 * and the key length check of the re-encryption request. Keys are made by filled as arrays of one
 * repeated byte, so an unwrapped key can be compared by value with the one that went in.
 */
package com.syvavia.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvavia.crypto.kms.DEK;
import com.syvavia.crypto.kms.KEK;
import com.syvavia.crypto.kms.KMS;
import com.syvavia.crypto.request.ChangeRealmEncryptionRequest;
import com.syvavia.crypto.request.KekRotationRequest;

import io.realm.Realm;

import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmKeyTest {

    private static byte[] filled(int length, int value) {
        byte[] key = new byte[length];
        Arrays.fill(key, (byte) value);
        return key;
    }

    // CRYPTO-05: a KEK older than 25 days is replaced and each DEK re-wrapped with its key kept; a new KEK stays.
    @Test
    public void anOldKekIsRotated() throws Exception {
        KEK old = KMS.newKek();
        // The row is dated 26 days back, one day past the 25-day limit, so it qualifies for
        // rotation.
        JSONObject oldRow = new JSONObject().put("id", "k1").put("encryptedKey", old.getEncryptedKey())
                .put("created", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(26));
        // The DEK d1 is wrapped under the old KEK's decrypted key and holds 32 bytes of 5, which
        // must survive the re-wrap.
        DEK dek = KMS.get().newDek("d1", KMS.decryptKey(KMS.getMek(), old.getEncryptedKey()), filled(32, 5));
        Realm realm = Realm.getInstance(KMS.getRealmConfig());
        realm.beginTransaction();
        realm.createOrUpdateObjectFromJson(KEK.class, oldRow);
        realm.copyToRealmOrUpdate(dek);
        realm.commitTransaction();

        // The request is run directly, without a SpiceManager.
        new KekRotationRequest().loadDataFromNetwork();
        String rotated = realm.where(KEK.class).findFirst().getEncryptedKey();
        assertEquals(1, realm.where(KEK.class).count());
        assertTrue(!old.getEncryptedKey().equals(rotated));
        assertArrayEquals(filled(32, 5), KMS.get().getDek("d1"));

        // The KEK just written is under the limit, so a second run leaves its encrypted key as it
        // is.
        new KekRotationRequest().loadDataFromNetwork();
        assertEquals(rotated, realm.where(KEK.class).findFirst().getEncryptedKey());
    }

    // CRYPTO-04: a 64-byte realm key wrapped under a password key comes back unchanged.
    @Test
    public void aWrappedRealmKeyUnwrapsWithTheSamePasswordKey() throws Exception {
        byte[] realmKey = filled(64, 7);

        String wrapped = RealmEncryption.encryptKey(filled(32, 1), realmKey);

        assertEquals(108, wrapped.length());
        assertArrayEquals(realmKey, RealmEncryption.decryptKey(filled(32, 1), wrapped));
    }

    @Test
    public void anotherPasswordKeyDoesNotUnwrapIt() throws Exception {
        String wrapped = RealmEncryption.encryptKey(filled(32, 1), filled(64, 7));
        try {
            // A different password key must make unwrapping throw GeneralSecurityException;
            // reaching fail means the call returned.
            RealmEncryption.decryptKey(filled(32, 2), wrapped);
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void theRealmFileDefaultsToTheFirstName() {
        assertEquals(RealmEncryption.REALM_1, RealmEncryption.realmFile(RuntimeEnvironment.getApplication()).get());
    }

    // CRYPTO-06: a given key must be 64 bytes; the request itself reports success.
    @Test
    public void reEncryptionTakesOnly64ByteKeys() throws Exception {
        try {
            // The length is checked inside create, so a 63-byte key is refused before any work is
            // done, with both lengths in the message.
            ChangeRealmEncryptionRequest.create(new char[]{'1', '2', '3', '4'}, filled(63, 1), null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Expected Realm key length: 64 but found: 63", expected.getMessage());
        }
        // A key of exactly 64 bytes passes, and the request returns true.
        assertTrue(ChangeRealmEncryptionRequest.create(new char[]{'1', '2', '3', '4'}, filled(64, 1), null).loadDataFromNetwork());
    }
}
