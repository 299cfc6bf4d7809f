/*
 * A Room row per commentId recording the type and id of what the comment refers to, plus a
 * syncState string; only the two reference fields have getters.
 */
package com.syvavia.ekosdk.internal.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "comment")
public class CommentEntity {

    @PrimaryKey
    @NonNull
    public String commentId = "";
    public String referenceType;
    public String referenceId;
    public String syncState;

    public String getReferenceType() {
        return referenceType;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
