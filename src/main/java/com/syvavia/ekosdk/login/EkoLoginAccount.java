package com.syvavia.ekosdk.login;

import com.google.gson.annotations.SerializedName;

/**
 * The account a login provider hands to the app that asked for it.
 */
public class EkoLoginAccount {

    @SerializedName("userId")
    private String userId;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("accessToken")
    private String accessToken;
}
