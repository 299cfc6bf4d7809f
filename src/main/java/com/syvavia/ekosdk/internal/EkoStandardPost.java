/*
 * Room row of the post table, keyed by postId. It holds a post's target, author and sharer, parent
 * and child post ids, JSON data and metadata, and counters for shares, reactions, flags and
 * comments. It also keeps edit, create and update times and a deletion flag. Every field is public
 * and also has a setter that assigns it without checks, so callers can fill a row either way and
 * get the same state.
 */
package com.syvavia.ekosdk.internal;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;
import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.data.model.EkoReactionMap;

import org.joda.time.DateTime;

import java.util.List;

@Entity(tableName = "post")
public class EkoStandardPost extends EkoObject {

    @PrimaryKey
    @NonNull
    public String postId = "";
    public int commentCount;
    public String targetType;
    public String targetId;
    /**
     * Points up to a parent post, while childPostIds holds links down to child posts as a list of
     * ids.
     */
    public String parentPostId;
    public String postedUserId;
    public String sharedUserId;
    public String postDataType;
    public JsonObject data;
    public JsonObject metadata;
    public int sharedCount;
    /**
     * Counts per reaction. reactionCount is a separate column, and nothing here computes it from
     * this map.
     */
    public EkoReactionMap reactions;
    public int reactionCount;
    public int flagCount;
    public List<String> childPostIds;
    public DateTime editedAt;
    public DateTime createdAt;
    public DateTime updatedAt;
    public boolean isDeleted;

    @Override
    public String getId() {
        return postId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setParentPostId(String parentPostId) {
        this.parentPostId = parentPostId;
    }

    public void setPostedUserId(String postedUserId) {
        this.postedUserId = postedUserId;
    }

    public void setSharedUserId(String sharedUserId) {
        this.sharedUserId = sharedUserId;
    }

    public void setPostDataType(String postDataType) {
        this.postDataType = postDataType;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public void setReactions(EkoReactionMap reactions) {
        this.reactions = reactions;
    }

    public void setReactionCount(int reactionCount) {
        this.reactionCount = reactionCount;
    }

    public void setFlagCount(int flagCount) {
        this.flagCount = flagCount;
    }

    public void setChildPostIds(List<String> childPostIds) {
        this.childPostIds = childPostIds;
    }

    public void setEditedAt(DateTime editedAt) {
        this.editedAt = editedAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Writes isDeleted; the setter's name drops the field's "is" prefix.
     */
    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
