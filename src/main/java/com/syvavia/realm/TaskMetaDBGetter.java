/*
 * Builds TaskMetaDB queries filtered by taskId and sorted by creation time in a direction the
 * caller chooses.
 */
package com.syvavia.realm;

import com.syvavia.task.model.v2.TaskMetaDB;

import io.realm.Realm;
import io.realm.Sort;

public class TaskMetaDBGetter extends DBGetter<TaskMetaDB, TaskMetaDBGetter> {
    private TaskMetaDBGetter(Realm realm) {
        super(TaskMetaDB.class, realm);
    }

    public static TaskMetaDBGetter with() {
        return new TaskMetaDBGetter(null);
    }

    /**
     * Each call adds another filter, combined with the others, so two different ids together match
     * nothing.
     */
    public TaskMetaDBGetter taskIdEqualTo(String value) {
        return add(query -> query.equalTo("taskId", value));
    }

    public TaskMetaDBGetter sortByCreatedAt(Sort sort) {
        return sort("createdAt", sort);
    }
}
