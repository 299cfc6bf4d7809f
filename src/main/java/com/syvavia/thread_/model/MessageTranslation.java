/*
 * A Realm-stored text keyed by the primary key _id; only the created value has a getter and
 * setter.
 */
package com.syvavia.thread_.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageTranslation extends RealmObject {
    @PrimaryKey
    private String _id;
    private String text;
    private long created;

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
