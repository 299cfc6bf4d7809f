/*
 * Realm row attaching one label to a task: the label's id and the id of the user who assigned it.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class TaskTagIndexDB extends RealmObject {
    private String labelId;
    private String assignerId;

    public String getLabelId() {
        return labelId;
    }

    public String getAssignerId() {
        return assignerId;
    }
}
