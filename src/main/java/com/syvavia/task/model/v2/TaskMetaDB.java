/*
 * Realm record of an action on a task, with the time it was created. _id is the primary key, so no
 * two stored records share one.
 */
package com.syvavia.task.model.v2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskMetaDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String taskId;
    private String uid;
    private String action;
    private long createdAt;

    public String getAction() {
        return action;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
