/*
 * Mutable holder for one file's metadata, filled field by field through setters. Nothing is
 * checked on the way in, so any field may stay null, or 0 for size, until it is set.
 */
package com.syvavia.ekosdk.internal;

import org.joda.time.DateTime;

/**
 * A file as the SDK keeps it.
 */
public class EkoFileEntity {

    private String fileId;
    private String userId;
    private String name;
    private String format;
    private String fileUrl;
    private String fileName;
    /**
     * Held as an int, so sizes above 2147483647 cannot be represented.
     */
    private int size;
    private String hash;
    private String storage;
    private String status;
    /**
     * A Joda DateTime, which keeps a time zone along with the instant.
     */
    private DateTime createdAt;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }
}
