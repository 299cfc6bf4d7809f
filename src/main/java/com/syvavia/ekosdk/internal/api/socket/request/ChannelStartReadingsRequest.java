/*
 * Socket request that names the v3 channel.startReading method and carries the list of channel ids
 * given to its constructor.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.sdk.socket.model.SocketRequest;

import java.util.List;

public class ChannelStartReadingsRequest extends SocketRequest {

    private final List<String> channelIds;

    public ChannelStartReadingsRequest(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    @Override
    public String method() {
        return "v3/channel.startReading";
    }
}
