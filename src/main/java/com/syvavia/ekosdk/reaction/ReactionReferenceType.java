package com.syvavia.ekosdk.reaction;

public enum ReactionReferenceType {
    MESSAGE("message");

    private final String value;

    ReactionReferenceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
