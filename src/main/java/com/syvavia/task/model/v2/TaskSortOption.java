/*
 * Paired arrays of Realm sort fields and orders; the entry at the same index in each array belongs
 * together.
 */
package com.syvavia.task.model.v2;

import io.realm.Sort;

public class TaskSortOption {
    private final String[] sortFields;
    private final Sort[] sortOrders;

    TaskSortOption(String[] sortFields, Sort[] sortOrders) {
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
    }

    public String[] getSortFields() {
        return sortFields;
    }

    public Sort[] getSortOrders() {
        return sortOrders;
    }
}
