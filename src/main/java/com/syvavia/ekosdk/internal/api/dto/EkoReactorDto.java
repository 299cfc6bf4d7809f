/*
 * Gson DTO of one reaction record: the reaction's id and name, the reacting user's id and display
 * name, the creation time, and an event name. It appears both in reaction lists and as a message's
 * latest reaction.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class EkoReactorDto {

    @SerializedName("eventName")
    private String eventName;
    @SerializedName("reactionId")
    private String reactionId;
    @SerializedName("reactionName")
    private String reactionName;
    @SerializedName("userId")
    private String userId;
    /**
     * Arrives as a plain string with the reaction, separate from any users list in the same reply.
     */
    @SerializedName("userDisplayName")
    private String userDisplayName;
    @SerializedName("createdAt")
    private DateTime createdAt;

    public String getEventName() {
        return eventName;
    }

    public String getReactionId() {
        return reactionId;
    }

    public String getReactionName() {
        return reactionName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }
}
