package com.syvavia.Models;

/** The kinds of topics, by the type key the server sends. */
public enum ThreadType {
    GENERAL_DISCUSSION("discussion"),
    UNKNOWN("");

    private final String typeName;

    ThreadType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /** The type with the given key; UNKNOWN for any other key. */
    public static ThreadType fromApiString(String apiKey) {
        return GENERAL_DISCUSSION.typeName.equals(apiKey) ? GENERAL_DISCUSSION : UNKNOWN;
    }
}
