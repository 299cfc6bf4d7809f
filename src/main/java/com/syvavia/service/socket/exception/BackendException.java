package com.syvavia.service.socket.exception;

import org.json.JSONObject;

/**
 * An error answer from the server; the message is the error JSON as sent.
 */
public class BackendException extends Exception {

    public BackendException(String errorJson) {
        super(errorJson);
    }

    /**
     * The human-readable "message" of the error JSON, or the whole text when it is not JSON.
     */
    public String getServerMessage() {
        try {
            return new JSONObject(getMessage()).optString("message", getMessage());
        } catch (Exception e) {
            return getMessage();
        }
    }
}
