package com.syvavia.Models;

import com.google.common.base.Function;

/** Message types as the server names them. */
public enum MessageType {
    UNLOCK("unlock"),
    IMAGE("image"),
    VIDEO("video"),
    FILE("file");

    public static final Function<MessageType, String> TO_API_KEY = MessageType::getApiKey;

    private final String apiKey;

    MessageType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /** The type with the given key; null for an unknown key. */
    public static MessageType fromApiString(String apiKey) {
        for (MessageType type : values()) {
            if (type.apiKey.equals(apiKey)) {
                return type;
            }
        }
        return null;
    }
}
