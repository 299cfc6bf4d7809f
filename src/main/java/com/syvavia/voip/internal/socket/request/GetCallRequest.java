package com.syvavia.voip.internal.socket.request;

/**
 * Asks whether the call is still on: the server answers the call, or nothing once it is over.
 */
public abstract class GetCallRequest implements VoipRequest {

    public abstract String key();

    public abstract String voipId();

    @Override
    public String getMethod() {
        return "voip.get";
    }
}
