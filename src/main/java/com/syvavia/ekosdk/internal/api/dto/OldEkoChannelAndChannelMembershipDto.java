package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One channel and the user's membership in it, as older channel calls answer.
 */
public class OldEkoChannelAndChannelMembershipDto {

    @SerializedName("channel")
    private EkoChannelDto channel;

    @SerializedName("channelUser")
    private EkoChannelMembershipDto channelUser;

    public EkoChannelDto getChannelDto() {
        return channel;
    }

    public EkoChannelMembershipDto getChannelMembershipDto() {
        return channelUser;
    }
}
