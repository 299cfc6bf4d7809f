/*
 * Realm record of a data-encryption key stored wrapped, found by its primary-key id.
 */
package com.syvavia.crypto.kms;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DEK extends RealmObject {
    @PrimaryKey
    String id;
    String encryptedKey;

    public String getId() {
        return id;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }
}
