/*
 * Realm record of one commendation keyed by _id with sender and message; setRead changes the flag
 * Commendation.unreads filters on, inside a Realm write transaction.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CommendationDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String from;
    private String message;
    private boolean isRead;

    public String get_id() {
        return _id;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
