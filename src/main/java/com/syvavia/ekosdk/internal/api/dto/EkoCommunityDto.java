/*
 * Gson DTO of one community: its id and its joined flag.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

public class EkoCommunityDto {

    @SerializedName("communityId")
    private String communityId;

    /**
     * A primitive, so a reply without the key reads as false.
     */
    @SerializedName("isJoined")
    private boolean isJoined;

    public String getCommunityId() {
        return communityId;
    }

    public boolean isJoined() {
        return isJoined;
    }
}
