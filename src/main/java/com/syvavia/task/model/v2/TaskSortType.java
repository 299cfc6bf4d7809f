/*
 * Sort choices for task lists, turned into Realm sort settings.
 */
package com.syvavia.task.model.v2;

import io.realm.Sort;

public enum TaskSortType {
    RECENCY,
    DUE_DATE;

    public static TaskSortOption toSortOption(TaskSortType type) {
        // DUE_DATE sorts the earliest due date first. Every other value, null included, sorts by
        // _id descending.
        return type == DUE_DATE
                ? new TaskSortOption(new String[]{"dueDate"}, new Sort[]{Sort.ASCENDING})
                : new TaskSortOption(new String[]{"_id"}, new Sort[]{Sort.DESCENDING});
    }
}
