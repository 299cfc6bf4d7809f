/*
 * A Realm record pairing a user's identity and profile fields with acknowledgement state;
 * uniqueId, not _id, is the primary key, so rows may share an _id.
 */
package com.syvavia.acknowledge.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AcknowledgeUserDB extends RealmObject {
    @PrimaryKey
    private String uniqueId;
    private String _id;
    private String email;
    private String username;
    private String firstname;
    private String lastname;
    private String position;
    private String avatar;
    private String mid;
    private long ackCreatedAt;
    private boolean deleted;
    private boolean acknowledged;
    private int index;

    public String getUniqueId() {
        return uniqueId;
    }
}
