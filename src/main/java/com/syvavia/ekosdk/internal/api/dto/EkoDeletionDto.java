/*
 * Gson DTO of a delete reply holding only its success flag, which is false when the key is absent.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

public class EkoDeletionDto {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
