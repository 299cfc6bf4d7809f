/*
 * Gson DTO of one post. It carries most of EkoStandardPost's columns, some under other names:
 * dataType, reactionsCount, commentsCount and children are postDataType, reactionCount,
 * commentCount and childPostIds there. myReactions and flag have no column in that entity. No
 * field has a default, so absent keys give null objects and zero or false primitives.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.syvavia.ekosdk.internal.data.model.EkoReactionMap;

import org.joda.time.DateTime;

import java.util.List;

public class EkoPostDto extends EkoObjectDto {

    @SerializedName("targetType")
    private String targetType;
    @SerializedName("targetId")
    private String targetId;
    @SerializedName("postId")
    private String postId;
    @SerializedName("parentPostId")
    private String parentPostId;
    @SerializedName("postedUserId")
    private String postedUserId;
    @SerializedName("sharedUserId")
    private String sharedUserId;
    /**
     * Read from the key dataType, while the entity names the same idea postDataType.
     */
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("data")
    private JsonObject data;
    @SerializedName("metadata")
    private JsonObject metadata;
    @SerializedName("sharedCount")
    private int sharedCount;
    @SerializedName("reactions")
    private EkoReactionMap reactions;
    /**
     * The JSON key has an "s" (reactionsCount), but its getter getReactionCount does not.
     */
    @SerializedName("reactionsCount")
    private int reactionsCount;
    /**
     * flagCount and flag are separate keys: getFlagCount returns this one and getFlag returns the
     * other.
     */
    @SerializedName("flagCount")
    private int flagCount;
    @SerializedName("commentsCount")
    private int commentsCount;
    @SerializedName("children")
    private List<String> children;
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @SerializedName("editedAt")
    private DateTime editedAt;
    @SerializedName("createdAt")
    private DateTime createdAt;
    @SerializedName("updatedAt")
    private DateTime updatedAt;
    @SerializedName("myReactions")
    private List<String> myReactions;
    @SerializedName("flag")
    private int flag;

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPostId() {
        return postId;
    }

    public String getParentPostId() {
        return parentPostId;
    }

    public String getPostedUserId() {
        return postedUserId;
    }

    public String getSharedUserId() {
        return sharedUserId;
    }

    public String getDataType() {
        return dataType;
    }

    public JsonObject getData() {
        return data;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public EkoReactionMap getReactions() {
        return reactions;
    }

    public int getReactionCount() {
        return reactionsCount;
    }

    public int getFlagCount() {
        return flagCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public List<String> getChildren() {
        return children;
    }

    /**
     * Named getDeleted rather than isDeleted, but it returns the isDeleted key.
     */
    public boolean getDeleted() {
        return isDeleted;
    }

    public DateTime getEditedAt() {
        return editedAt;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public List<String> getMyReactions() {
        return myReactions;
    }

    public int getFlag() {
        return flag;
    }
}
