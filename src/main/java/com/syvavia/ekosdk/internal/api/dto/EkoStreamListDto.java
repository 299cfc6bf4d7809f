/*
 * Gson DTO of a stream list, read from the videoStreamings key into streams. EkoStreamQueryDto
 * extends it with paging.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EkoStreamListDto {

    @SerializedName("videoStreamings")
    private List<EkoStreamDto> streams = new ArrayList<>();

    public List<EkoStreamDto> getStreams() {
        return streams;
    }
}
