/*
 * Gson DTO of a comment page with its users. EkoCommentAndUserMapper inserts the users first and
 * then the comments.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EkoCommentAndUserListDto {

    /**
     * Both lists start empty, so the mapper's loop runs zero times when a key is absent.
     */
    @SerializedName("comments")
    private List<EkoCommentDto> comments = new ArrayList<>();
    @SerializedName("users")
    private List<EkoUserDto> users = new ArrayList<>();

    public List<EkoCommentDto> getComments() {
        return comments;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }
}
