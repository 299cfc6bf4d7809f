/*
 * Builds TaskTagDB queries matching a set of _id values.
 */
package com.syvavia.realm;

import com.syvavia.Models.TaskTagDB;

import io.realm.Realm;

public class TaskTagDBGetter extends DBGetter<TaskTagDB, TaskTagDBGetter> {
    private TaskTagDBGetter(Realm realm) {
        super(TaskTagDB.class, realm);
    }

    public static TaskTagDBGetter with() {
        return new TaskTagDBGetter(null);
    }

    /**
     * A row matches when its _id equals any element of the array.
     */
    public TaskTagDBGetter _idIn(String[] value) {
        return add(query -> query.in("_id", value));
    }
}
