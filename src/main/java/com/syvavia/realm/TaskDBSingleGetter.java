/*
 * First-row lookup over TaskDB filters, with edit() for updating matches.
 */
package com.syvavia.realm;

import com.syvavia.Models.TaskDB;

public class TaskDBSingleGetter extends DBSingleGetter<TaskDB> {
    TaskDBSingleGetter(DBGetter<TaskDB, ?> getter) {
        super(getter);
    }

    /**
     * The setter changes every row these filters match, not only the first.
     */
    public TaskDBSetter edit() {
        return TaskDBSetter.with(getter.commands);
    }
}
