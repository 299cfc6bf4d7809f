package com.syvavia.voip;

import com.syvavia.voip.internal.socket.request.VoipRequest;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * The host app's connection to its server: requests, pushed call events, and closing the socket.
 */
public interface VoipSocket {

  Maybe<JsonObject> rpc(String method, VoipRequest request);

  void closeSocket();

  Flowable<JsonObject> event(String event);
}
