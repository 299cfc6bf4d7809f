/*
 * Gson DTO of one video stream. It carries the stream's id, title, description and metadata, its
 * status and reconnecting flag, its owner, a thumbnail file id and its timestamps. Watcher data,
 * broadcaster data and recordings stay as raw Gson trees, so their inner keys are read by whoever
 * consumes them, not here.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class EkoStreamDto {

    @SerializedName("streamId")
    private String streamId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("metadata")
    private JsonObject metadata;
    /**
     * A free string, and this class checks it against no set of values.
     */
    @SerializedName("status")
    private String status;
    /**
     * A primitive, so a reply without the key reads as false.
     */
    @SerializedName("isReconnecting")
    private boolean isReconnecting;
    @SerializedName("userId")
    private String userId;
    @SerializedName("thumbnailFileId")
    private String thumbnailFileId;
    @SerializedName("createdAt")
    private DateTime createdAt;
    @SerializedName("updatedAt")
    private DateTime updatedAt;
    @SerializedName("watcherData")
    private JsonObject watcherData;
    @SerializedName("broadcasterData")
    private JsonObject broadcasterData;
    /**
     * A raw array rather than typed objects, so each entry's shape is left to the reader.
     */
    @SerializedName("recordings")
    private JsonArray recordings;

    public String getStreamId() {
        return streamId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public String getStatus() {
        return status;
    }

    public boolean isReconnecting() {
        return isReconnecting;
    }

    public String getUserId() {
        return userId;
    }

    public String getThumbnailFileId() {
        return thumbnailFileId;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public JsonObject getWatcherData() {
        return watcherData;
    }

    public JsonObject getBroadcasterData() {
        return broadcasterData;
    }

    public JsonArray getRecordings() {
        return recordings;
    }
}
