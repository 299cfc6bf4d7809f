package com.syvavia.voip.internal.socket.request;

/** The one parameter of a call request; its fields are sent as a JSON object. */
public interface VoipRequest {

    String getMethod();
}
