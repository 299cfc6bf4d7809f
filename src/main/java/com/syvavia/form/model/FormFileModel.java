/*
 * Holds one file as plain getters and setters: where it came from (uri, name, MIME type,
 * extension, size), how far its upload got (percent, uploaded, failed) and the upload id. No
 * method here checks or links these values, so callers must keep them consistent, for example
 * clearing uploadFailed when an upload later succeeds.
 */
package com.syvavia.form.model;

import android.net.Uri;

/** A file of an attachment field: the picked file, its upload state, and the key it got on the server. */
public class FormFileModel {
    private String uploadId;
    private boolean uploadFailed;
    private boolean uploaded;
    /**
     * An int, so the size cannot go beyond Integer.MAX_VALUE bytes.
     */
    private int fileSize;
    private String data;
    private String mimeType;
    private String fileName;
    private String iconKey;
    /**
     * There is no setter, so code outside this class cannot set it.
     */
    private String refFormId;
    private String extension;
    private Uri uri;
    /**
     * Upload progress as a plain number; nothing here limits its range.
     */
    private int percent;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public boolean isUploadFailed() {
        return uploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        this.uploadFailed = uploadFailed;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getRefFormId() {
        return refFormId;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
