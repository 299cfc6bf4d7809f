/*
 * Gson DTO of one comment, carrying only its id and the type and id of what it refers to.
 * EkoCommentAndUserMapper copies exactly these three values into a CommentEntity.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

public class EkoCommentDto {

    @SerializedName("commentId")
    private String commentId;
    /**
     * referenceType and referenceId together name the commented object, and neither is checked
     * here.
     */
    @SerializedName("referenceType")
    private String referenceType;
    @SerializedName("referenceId")
    private String referenceId;

    public String getCommentId() {
        return commentId;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
