package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels and the memberships in them, as the server answers a channel call.
 */
public class EkoChannelAndChannelMembershipDto {

    @SerializedName("channels")
    private List<EkoChannelDto> channels = new ArrayList<>();

    @SerializedName("channelUsers")
    private List<EkoChannelMembershipDto> channelUsers = new ArrayList<>();

    public List<EkoChannelDto> getChannelDtoList() {
        return channels;
    }

    public List<EkoChannelMembershipDto> getChannelMembershipDtoList() {
        return channelUsers;
    }
}
