package com.syvavia.Models;

/** Message types as the server names them. */
public enum MessageType {
    UNLOCK("unlock");

    private final String apiKey;

    MessageType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
