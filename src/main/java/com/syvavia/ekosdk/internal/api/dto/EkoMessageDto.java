/*
 * Gson DTO of one message as the server sends it, extending the empty EkoObjectDto base. Most of
 * its fields share names with the columns of EkoMessageEntity. That entity also keeps a syncState,
 * which this DTO lacks, and has no column for flagCount or latestReaction.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class EkoMessageDto extends EkoObjectDto {

    @SerializedName("messageId")
    private String messageId;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("userId")
    private String userId;
    /**
     * A primitive, so a reply without the key reads as segment 0.
     */
    @SerializedName("channelSegment")
    private int channelSegment;
    @SerializedName("type")
    private String type;
    @SerializedName("data")
    private JsonObject data;
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @SerializedName("flagCount")
    private int flagCount;
    /**
     * A single EkoReactorDto, the same type EkoReactionAndUserListDto uses for each entry in its
     * reaction list.
     */
    @SerializedName("latestReaction")
    private EkoReactorDto latestReaction;
    @SerializedName("createdAt")
    private DateTime createdAt;
    @SerializedName("updatedAt")
    private DateTime updatedAt;

    public String getMessageId() {
        return messageId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public int getChannelSegment() {
        return channelSegment;
    }

    public String getType() {
        return type;
    }

    public JsonObject getData() {
        return data;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Returns flagCount under the name getFlag, whereas EkoPostDto's getFlag returns a separate
     * flag key.
     */
    public int getFlag() {
        return flagCount;
    }

    public EkoReactorDto getLatestReaction() {
        return latestReaction;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }
}
