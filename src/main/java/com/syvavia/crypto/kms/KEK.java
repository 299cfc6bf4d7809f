package com.syvavia.crypto.kms;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KEK extends RealmObject {
    @PrimaryKey
    private String id;
    private long created;
    private String encryptedKey;

    public long getCreated() {
        return created;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }
}
