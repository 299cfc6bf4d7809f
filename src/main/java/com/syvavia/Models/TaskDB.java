/*
 * Realm row for one task, keyed by _id, with its network, owner, thread, status, title and due
 * date. It also holds lists of assignees, labels, checklist items and attachments, plus the users
 * who have read the task and its comments. Both read-by lists hold ids as RealmString, which
 * compares by value, so contains() with a new RealmString finds an id that is already stored.
 * Setters exist only for _id, networkId, ownerId, threadId and status.
 */
package com.syvavia.Models;

import com.syvavia.task.model.v2.TaskAttachmentDB;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String networkId;
    private String ownerId;
    private String threadId;
    private String status;
    private String title;
    private String commentGroupId;
    private boolean isAssociatedWithMessage;
    private boolean hasComment;
    private boolean deleted;
    private long dueDate;
    private RealmList<AssigneeDB> assigneeDBs;
    /**
     * Each entry pairs a label id with the id of whoever assigned it.
     */
    private RealmList<TaskTagIndexDB> labels;
    private RealmList<RealmString> userReadByList;
    private RealmList<RealmString> commentReadByList;
    private RealmList<CheckListItemDB> checklist;
    private RealmList<TaskAttachmentDB> attachments;

    public String get_id() {
        return _id;
    }

    /**
     * Realm rejects changes to the primary key of a managed object, so this only works on an
     * unmanaged instance before it is stored.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCommentGroupId() {
        return commentGroupId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public long getDueDate() {
        return dueDate;
    }

    public RealmList<AssigneeDB> getAssigneeDBs() {
        return assigneeDBs;
    }

    public RealmList<TaskTagIndexDB> getLabels() {
        return labels;
    }

    public RealmList<RealmString> getUserReadByList() {
        return userReadByList;
    }

    public RealmList<RealmString> getCommentReadByList() {
        return commentReadByList;
    }

    public RealmList<CheckListItemDB> getChecklist() {
        return checklist;
    }

    public RealmList<TaskAttachmentDB> getAttachments() {
        return attachments;
    }
}
