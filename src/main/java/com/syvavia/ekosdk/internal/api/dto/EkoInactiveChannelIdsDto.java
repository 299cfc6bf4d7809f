package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Channels that became inactive, and the cursor to ask from next time.
 */
public class EkoInactiveChannelIdsDto {

    @SerializedName("channelIds")
    private List<String> channelIds;

    @SerializedName("lastQuery")
    private String lastQuery;

    public List<String> getChannelIds() {
        return channelIds;
    }

    public String getLastQuery() {
        return lastQuery;
    }
}
