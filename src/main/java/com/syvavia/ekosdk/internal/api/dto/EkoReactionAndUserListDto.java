/*
 * Gson DTO of the reactions on one reference, nested under results in EkoReactionQueryResultDto.
 * referenceId is null when absent, while both lists start empty.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reactions on one reference, and their users.
 */
public class EkoReactionAndUserListDto {

    @SerializedName("referenceId")
    private String referenceId;
    /**
     * Each entry is an EkoReactorDto, the same type EkoMessageDto uses for latestReaction.
     */
    @SerializedName("reactions")
    private List<EkoReactorDto> reactions = new ArrayList<>();
    @SerializedName("users")
    private List<EkoUserDto> users = new ArrayList<>();

    public String getReferenceId() {
        return referenceId;
    }

    public List<EkoReactorDto> getReactions() {
        return reactions;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }
}
