/*
 * Maps call kinds to stored string keys; fromKey returns DIRECT only for an exact "direct_chat"
 * match, so any other key, null included, gives GROUP.
 */
package com.syvavia.voip.internal.model;

import com.google.common.base.Objects;

public enum CallType {

    DIRECT("direct_chat"),
    GROUP("group_chat");

    private final String key;

    CallType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static CallType fromKey(String key) {
        return Objects.equal(key, DIRECT.key) ? DIRECT : GROUP;
    }

}
