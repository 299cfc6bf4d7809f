package com.syvavia.core.service.rxsocket;

import org.json.JSONObject;

/**
 * One event the server pushed on the socket: its name and its first argument.
 */
public class TempLiveEventData {

    private final String event;
    private final Object data;

    public TempLiveEventData(String event, Object data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public boolean hasResults() {
        return data instanceof JSONObject;
    }

    public JSONObject jsonResult() {
        return (JSONObject) data;
    }
}
