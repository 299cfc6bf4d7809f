package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

public class EkoCommunityDto {

    @SerializedName("communityId")
    private String communityId;

    public String getCommunityId() {
        return communityId;
    }
}
