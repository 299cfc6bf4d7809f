/*
 * Form list filters, each paired with the string key that getFilterKey returns.
 */
package com.syvavia.form.model;

public enum FormFilterType {
    ALL("all"),
    PROCESSING("processing"),
    AWAITING("awaiting"),
    COMPLETED("completed"),
    REJECTED("rejected"),
    CANCELED("canceled"),
    OTHER("other");

    private final String filterKey;

    FormFilterType(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getFilterKey() {
        return filterKey;
    }
}
