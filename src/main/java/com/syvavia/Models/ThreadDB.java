/*
 * Realm row for one topic, keyed by _id. gid is the owning group's id, which
 * Thread.updateParentLastActivity uses to find the GroupDB row. uid is the creator's id, which
 * Thread.getUser looks up. A type of "discussion" marks the group's general discussion.
 * Thread.createOrUpdate fills lastActivity from the server's lastActivity or, when that is
 * missing, from createdAt.
 */
package com.syvavia.Models;

import com.syvavia.chatv2.model.MediaInfoDB;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ThreadDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String gid;
    private String name;
    private String uid;
    private String type;
    private String details;
    private boolean archived;
    private boolean isDeleted;
    private int syncState;
    /**
     * Epoch milliseconds, converted by Thread.millis from either a number or ISO-8601 text. The
     * parent group's lastActivity is raised to this value but never lowered.
     */
    private long lastActivity;
    private PollDB poll;
    private RealmList<ThreadAttachmentDB> attachments;
    private RealmList<MessageDB> lastImageMessages;
    private MediaInfoDB mediaInfo;

    public String get_id() {
        return _id;
    }

    public String getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    public PollDB getPoll() {
        return poll;
    }

    public RealmList<ThreadAttachmentDB> getAttachments() {
        return attachments;
    }

    public RealmList<MessageDB> getLastImageMessages() {
        return lastImageMessages;
    }

    public MediaInfoDB getMediaInfo() {
        return mediaInfo;
    }
}
