/*
 * Per-topic read state, keyed by the _id that Thread.createOrUpdateUnread takes from the JSON.
 * Each call writes messageCount, which defaults to 0 when the key is missing. readToSegment is
 * written only when the key is present, so otherwise the stored segment is kept. unreadCount and
 * mentionCount are not touched there and change only through their setters.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ThreadUnreadDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private int messageCount;
    private int unreadCount;
    private int mentionCount;
    private int readToSegment;

    public String get_id() {
        return _id;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getMentionCount() {
        return mentionCount;
    }

    public void setMentionCount(int mentionCount) {
        this.mentionCount = mentionCount;
    }

    public void setReadToSegment(int readToSegment) {
        this.readToSegment = readToSegment;
    }

    public int getReadToSegment() {
        return readToSegment;
    }
}
