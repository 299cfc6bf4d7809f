/*
 * Realm record of one task assignee, keyed by _uniqueId, holding task and assignee ids, a status,
 * a done flag and a completion time.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AssigneeDB extends RealmObject {
    @PrimaryKey
    private String _uniqueId;
    private String taskId;
    private String assigneeId;
    private String status;
    private boolean isDone;
    private long completedDate;

    public String get_uniqueId() {
        return _uniqueId;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public String getStatus() {
        return status;
    }
}
