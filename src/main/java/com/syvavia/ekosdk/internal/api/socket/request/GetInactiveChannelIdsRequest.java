package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.sdk.socket.model.SocketRequest;

/**
 * The channels that became inactive since the given cursor (null: from the start).
 */
public class GetInactiveChannelIdsRequest extends SocketRequest {

    private final String since;

    public GetInactiveChannelIdsRequest(String since) {
        this.since = since;
    }

    @Override
    public String method() {
        return "v3/channel.getInactiveIds";
    }
}
