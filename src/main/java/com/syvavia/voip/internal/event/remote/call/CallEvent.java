package com.syvavia.voip.internal.event.remote.call;

/**
 * Call events the server pushes, each with {callInfo: {key, voipId, ...}} and, for joins and
 * leaves, the userId.
 */
public enum CallEvent {
    CALL_RECEIVED("call.received"),
    CALL_JOINED("call.joined"),
    CALL_LEFT("call.left"),
    CALL_ENDED("call.ended");

    private final String key;

    CallEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
