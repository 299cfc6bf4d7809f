/*
 * A Room row per streamId holding a stream's title, description, status, owner userId, thumbnail
 * file id, timestamps, reconnecting and deleted flags, and Gson JSON values for metadata, watcher
 * data, broadcaster data and recordings. Every field except isDeleted has a setter; isDeleted is
 * written through its public field. The JSON values are kept as whole Gson objects and arrays, not
 * split into columns.
 */
package com.syvavia.ekosdk.internal.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

@Entity(tableName = "stream")
public class EkoStreamEntity {

    @PrimaryKey
    @NonNull
    public String streamId = "";
    public String title;
    public String description;
    /**
     * JsonObject, JsonArray and DateTime are not column types Room knows by itself, so storing
     * this row needs type converters for them on the database.
     */
    public JsonObject metadata;
    public String status;
    public boolean isReconnecting;
    public String userId;
    public String thumbnailFileId;
    public DateTime createdAt;
    public DateTime updatedAt;
    public JsonObject watcherData;
    public JsonObject broadcasterData;
    public JsonArray recordings;
    public boolean isDeleted;

    /**
     * Marked non-null because streamId is the primary key.
     */
    public void setStreamId(@NonNull String streamId) {
        this.streamId = streamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReconnecting(boolean reconnecting) {
        isReconnecting = reconnecting;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setThumbnailFileId(String thumbnailFileId) {
        this.thumbnailFileId = thumbnailFileId;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWatcherData(JsonObject watcherData) {
        this.watcherData = watcherData;
    }

    public void setBroadcasterData(JsonObject broadcasterData) {
        this.broadcasterData = broadcasterData;
    }

    public void setRecordings(JsonArray recordings) {
        this.recordings = recordings;
    }
}
