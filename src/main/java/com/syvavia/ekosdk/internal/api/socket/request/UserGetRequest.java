/*
 * Socket request for the v3 user.get method, carrying the user ids passed to its constructor.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.sdk.socket.model.SocketRequest;

import java.util.List;

public class UserGetRequest extends SocketRequest {

    private final List<String> userIds;

    public UserGetRequest(List<String> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String method() {
        return "v3/user.get";
    }
}
