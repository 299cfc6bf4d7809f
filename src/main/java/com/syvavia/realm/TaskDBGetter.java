/*
 * Looks up TaskDB rows by _id through a single-row getter that can also edit them.
 */
package com.syvavia.realm;

import com.syvavia.Models.TaskDB;

import io.realm.Realm;

public class TaskDBGetter extends DBGetter<TaskDB, TaskDBGetter> {
    private TaskDBGetter(Realm realm) {
        super(TaskDB.class, realm);
    }

    public static TaskDBGetter with() {
        return new TaskDBGetter(null);
    }

    /**
     * The returned getter's edit() reuses this filter.
     */
    public TaskDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new TaskDBSingleGetter(this);
    }
}
