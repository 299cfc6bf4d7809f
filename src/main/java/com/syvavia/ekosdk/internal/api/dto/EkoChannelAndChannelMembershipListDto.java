/*
 * Gson DTO of one page of channels and memberships. EkoChannelListMapper hands both lists whole to
 * the channel DAO in a single insertDto call.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of channels and the memberships in them.
 */
public class EkoChannelAndChannelMembershipListDto {

    /**
     * Starts as an empty list, so a reply without the key maps to no rows. An explicit JSON null
     * still replaces it with null.
     */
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
