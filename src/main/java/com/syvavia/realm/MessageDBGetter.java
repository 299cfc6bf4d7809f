/*
 * Builds MessageDB queries by gid, tid, type, sync state and deleted flag, ordered by creation,
 * with a single-row getter for one _id.
 */
package com.syvavia.realm;

import com.syvavia.Models.MessageDB;

import io.realm.Realm;
import io.realm.Sort;

public class MessageDBGetter extends DBGetter<MessageDB, MessageDBGetter> {
    private MessageDBGetter(Realm realm) {
        super(MessageDB.class, realm);
    }

    public static MessageDBGetter with() {
        return new MessageDBGetter(null);
    }

    /**
     * Ends the chain with a single getter, so add any other filters before calling it.
     */
    public MessageDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new MessageDBSingleGetter(this);
    }

    public MessageDBGetter gidEqualTo(String value) {
        return add(query -> query.equalTo("gid", value));
    }

    public MessageDBGetter tidEqualTo(String value) {
        return add(query -> query.equalTo("tid", value));
    }

    /**
     * Passes the array to Realm's in filter; a row matches when its type equals any element.
     */
    public MessageDBGetter typeIn(String[] value) {
        return add(query -> query.in("type", value));
    }

    public MessageDBGetter syncStateEqualTo(int value) {
        return add(query -> query.equalTo("syncState", value));
    }

    public MessageDBGetter deletedEqualTo(boolean value) {
        return add(query -> query.equalTo("deleted", value));
    }

    public MessageDBGetter sortByCreated(Sort sort) {
        return sort("created", sort);
    }
}
