/*
 * Gson DTO of a pushed channel event. EkoChannelEventMapper passes both of its lists to the
 * channel DAO in one insertDto call.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pushed channel event: the channels concerned and their memberships.
 */
public class ChannelEvent {

    /**
     * Has no default, unlike the list DTOs that start with an empty ArrayList, so a payload
     * without this key makes the getter return null.
     */
    @SerializedName("channels")
    private List<EkoChannelDto> channels;

    @SerializedName("channelUsers")
    private List<EkoChannelMembershipDto> channelUsers;

    public List<EkoChannelDto> getChannelDtoList() {
        return channels;
    }

    public List<EkoChannelMembershipDto> getChannelMembershipDtoList() {
        return channelUsers;
    }
}
