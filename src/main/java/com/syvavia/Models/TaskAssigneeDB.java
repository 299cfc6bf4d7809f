/*
 * Realm row linking one assignee to one task, keyed by _uniqueId rather than by either id. The
 * assignee's name, position and avatar are copied into the row so it can act as a Contact. get_id
 * returns assigneeId, so contact code sees the person's id, not the row key. setDeleted only flags
 * the link.
 */
package com.syvavia.Models;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskAssigneeDB extends RealmObject implements Contact {
    @PrimaryKey
    private String _uniqueId;
    private String taskId;
    private String assigneeId;
    private String status;
    private boolean isDeleted;
    private String firstname;
    private String lastname;
    private String position;
    private String avatar;

    public String getAssigneeId() {
        return assigneeId;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String get_id() {
        return assigneeId;
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        return nameSettings.format(firstname, lastname);
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
