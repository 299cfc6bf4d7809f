package com.syvavia.sdk.socket.model;

import com.syvavia.sdk.socket.util.EkoGson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The ack of an SDK RPC: {"status": "success"|"error", "code", "message", "data"}.
 */
public class SocketResponse {

    private String status;
    private int code;
    private String message;
    private JsonElement data;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The data part as T; an absent data part reads as an empty object.
     */
    public <T> T getData(Class<T> clazz) {
        return EkoGson.get().fromJson(data == null || data.isJsonNull() ? new JsonObject() : data, clazz);
    }
}
