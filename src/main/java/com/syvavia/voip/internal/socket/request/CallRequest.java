/*
 * Each factory method builds the parameter of one socket RPC and sets only the fields that method
 * uses, leaving the rest null.
 */
package com.syvavia.voip.internal.socket.request;

/**
 * The requests of a call's life: place, join, leave (which also declines), heartbeat and
 * participants. Unset fields are not sent.
 */
public class CallRequest implements VoipRequest {

    /**
     * transient leaves the method name out of the JSON object; callers pass it separately, as
     * rpc(getMethod(), request) does in the workers.
     */
    private final transient String method;
    private final String key;
    private final String voipId;
    private final String type;
    /**
     * Boxed so it can stay null, and so be left out, for every request except placing a call.
     */
    private final Boolean video;

    private CallRequest(String method, String key, String voipId, String type, Boolean video) {
        this.method = method;
        this.key = key;
        this.voipId = voipId;
        this.type = type;
        this.video = video;
    }

    public static CallRequest call(String key, String type, boolean video) {
        return new CallRequest("voip.call", key, null, type, video);
    }

    public static CallRequest join(String key) {
        return new CallRequest("voip.join", key, null, null, null);
    }

    /**
     * voipId picks the run of the call being left; the heartbeat carries it too.
     */
    public static CallRequest leave(String key, String voipId) {
        return new CallRequest("voip.leave", key, voipId, null, null);
    }

    public static CallRequest heartbeat(String key, String voipId) {
        return new CallRequest("voip.heartbeat", key, voipId, null, null);
    }

    public static CallRequest participants(String key) {
        return new CallRequest("voip.participants", key, null, null, null);
    }

    @Override
    public String getMethod() {
        return method;
    }
}
