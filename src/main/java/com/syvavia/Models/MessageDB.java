/*
 * Realm row for one message, keyed by _id. uid is the sender's id, which Message.isMine and
 * Message.getUser use. tid is the id of the topic that Thread.getLastMessage filters on. created
 * and deleted can be filled by Message.createOrUpdate from the server's createdAt and isDeleted.
 */
package com.syvavia.Models;

import com.syvavia.thread_.model.MetaDB;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String gid;
    private String tid;
    private String uid;
    private String type;
    private String data;
    /**
     * Epoch milliseconds; Thread.getLastMessage sorts on this in descending order to pick the
     * newest message.
     */
    private long created;
    private boolean deleted;
    private int syncState;
    private long threadSegment;
    private long score;
    private MetaDB meta;

    public String get_id() {
        return _id;
    }

    public String getUid() {
        return uid;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public long getCreated() {
        return created;
    }

    public int getSyncState() {
        return syncState;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public long getThreadSegment() {
        return threadSegment;
    }

    public MetaDB getMeta() {
        return meta;
    }
}
