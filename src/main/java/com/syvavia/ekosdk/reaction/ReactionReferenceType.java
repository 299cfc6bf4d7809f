/*
 * The kinds of thing a reaction can refer to, each holding the lowercase string stored for it,
 * such as post.
 */
package com.syvavia.ekosdk.reaction;

public enum ReactionReferenceType {
    MESSAGE("message"),
    POST("post");

    private final String value;

    ReactionReferenceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
