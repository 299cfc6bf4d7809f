/*
 * Realm record of the key-encryption key, stored wrapped under the master key, with its creation
 * time in milliseconds.
 */
package com.syvavia.crypto.kms;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KEK extends RealmObject {
    @PrimaryKey
    String id;
    long created;
    String encryptedKey;

    public long getCreated() {
        return created;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }
}
