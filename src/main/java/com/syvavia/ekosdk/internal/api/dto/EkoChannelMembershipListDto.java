/*
 * Gson DTO of a membership page. EkoChannelMembershipListMapper stores it with an empty channel
 * list.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of channel memberships.
 */
public class EkoChannelMembershipListDto {

    /**
     * Empty by default, so a reply without the key stores no memberships.
     */
    @SerializedName("channelUsers")
    private List<EkoChannelMembershipDto> channelUsers = new ArrayList<>();

    public List<EkoChannelMembershipDto> getChannelMembershipDtoList() {
        return channelUsers;
    }
}
