/*
 * Upload states with their stored keys. ComponentFragment compares a component's upload status
 * with UPLOADING's key to decide whether to show the uploading label.
 */
package com.syvavia.card.model;

public enum UploadState {
    NONE("none"),
    UPLOADING("uploading"),
    UPLOADED("uploaded");

    private final String apiKey;

    UploadState(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * A null or unknown key maps to NONE.
     */
    public static UploadState fromApiString(String key) {
        for (UploadState constant : values()) {
            if (constant.apiKey.equals(key)) return constant;
        }
        return NONE;
    }
}
