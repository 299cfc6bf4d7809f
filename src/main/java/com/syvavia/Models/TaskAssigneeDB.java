package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskAssigneeDB extends RealmObject {
    @PrimaryKey
    private String _uniqueId;
    private String taskId;
    private String assigneeId;
    private String status;
    private boolean isDeleted;

    public String getAssigneeId() {
        return assigneeId;
    }

    public String getStatus() {
        return status;
    }
}
