package com.syvavia.chatroom.model;

import io.realm.Sort;

/** The orders a chat list can be shown in. */
public enum SortBy {
    LAST_ACTIVITY("lastActivity", Sort.DESCENDING),
    USER_COUNT("userCount", Sort.DESCENDING),
    NAME("name", Sort.ASCENDING);

    private final String key;
    private final Sort sort;

    SortBy(String key, Sort sort) {
        this.key = key;
        this.sort = sort;
    }

    public String getKey() {
        return key;
    }

    public Sort getSort() {
        return sort;
    }
}
