/*
 * Each membership type carries a fixed string, returned by getApiKey.
 */
package com.syvavia.ekosdk.channel.membership;

public enum EkoMembershipType {
    BANNED("banned");

    private final String apiKey;

    EkoMembershipType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
