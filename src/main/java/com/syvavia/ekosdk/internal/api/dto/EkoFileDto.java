/*
 * Read-only Gson DTO of an uploaded file. Gson fills the private fields by reflection, and the
 * class exposes them through getters only, with no setters. It carries the file's id, owner,
 * names, format, URL, size, hash, storage, status and creation time.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * An uploaded file as the server describes it.
 */
public class EkoFileDto {

    @SerializedName("fileId")
    private String fileId;

    @SerializedName("userId")
    private String userId;

    /**
     * name and fileName are separate keys in the reply, and nothing here ties one to the other.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("format")
    private String format;

    @SerializedName("fileUrl")
    private String fileUrl;

    @SerializedName("fileName")
    private String fileName;

    /**
     * A primitive int, so a reply without size reads as 0 rather than null.
     */
    @SerializedName("size")
    private int size;

    @SerializedName("hash")
    private String hash;

    @SerializedName("storage")
    private String storage;

    @SerializedName("status")
    private String status;

    /**
     * Parsed as a Joda DateTime, so the Gson instance reading this DTO must know how to build that
     * type.
     */
    @SerializedName("createdAt")
    private DateTime createdAt;

    public String getFileId() {
        return fileId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSize() {
        return size;
    }

    public String getHash() {
        return hash;
    }

    public String getStorage() {
        return storage;
    }

    public String getStatus() {
        return status;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }
}
