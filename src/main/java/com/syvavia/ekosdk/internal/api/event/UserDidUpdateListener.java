/*
 * When a user-updated event names the current client user, requests that user again over the
 * socket, with UserQueryConverter handling the reply. Updates about other users are ignored.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoInternalUser;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.UserGetRequest;
import com.syvavia.sdk.socket.util.EkoGson;

import java.util.Collections;

public class UserDidUpdateListener extends SocketEventListener {

  @Override
  protected void onEvent(String event, Object... args) {
    super.onEvent(event, args);
    EkoInternalUser eventUser = EkoGson.get().fromJson(args[0].toString(), EkoInternalUser.class);
    // equals is called on the event's user id, so that id must be non-null.
    if (eventUser.getUserId().equals(EkoClient.getUserId())) {
      // The request asks for a single user id, the current client's.
      EkoSocket.call(Call.create(new UserGetRequest(Collections.singletonList(EkoClient.getUserId())),
          new UserQueryConverter()));
    }
  }

  @Override
  public String getEvent() {
    return "user.didUpdate";
  }
}
