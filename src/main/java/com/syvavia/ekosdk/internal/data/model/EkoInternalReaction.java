/*
 * A Room row for one reaction, keyed by referenceId, referenceType, userId and reactionName, so a
 * user holds at most one row per reaction name on a given reference. Rows come from two factories:
 * create fills every column and starts updatedAt equal to createdAt, while createFromPrimaryKeys
 * fills only the four key columns and leaves the id, display name and times null. The constructor
 * never sets referenceType; both factories set it from the ReactionReferenceType's string value,
 * and setReferenceType can replace it later.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.syvavia.ekosdk.reaction.ReactionReferenceType;

import org.joda.time.DateTime;

@Entity(tableName = "reaction", primaryKeys = {"referenceId", "referenceType", "userId", "reactionName"})
public class EkoInternalReaction {

    public String reactionId;
    @NonNull
    public String reactionName;
    @NonNull
    public String userId;
    @NonNull
    public String referenceId;
    // Room needs this key column non-null, hence the default that stays until a factory or the
    // setter writes it.
    @NonNull
    public String referenceType = "";
    public String userDisplayName;
    public DateTime createdAt;
    public DateTime updatedAt;

    public EkoInternalReaction(String reactionId, @NonNull String reactionName, @NonNull String userId,
                               @NonNull String referenceId, String userDisplayName) {
        this.reactionId = reactionId;
        this.reactionName = reactionName;
        this.userId = userId;
        this.referenceId = referenceId;
        this.userDisplayName = userDisplayName;
    }

    public static EkoInternalReaction create(ReactionReferenceType referenceType, String reactionId, String reactionName,
                                             String userId, String referenceId, String userDisplayName, DateTime createdAt) {
        EkoInternalReaction reaction = new EkoInternalReaction(reactionId, reactionName, userId, referenceId, userDisplayName);
        // E.g. POST is stored as "post", the string getValue returns.
        reaction.referenceType = referenceType.getValue();
        reaction.createdAt = createdAt;
        reaction.updatedAt = createdAt;
        return reaction;
    }

    public static EkoInternalReaction createFromPrimaryKeys(ReactionReferenceType referenceType, String referenceId,
                                                           String reactionName, String userId) {
        EkoInternalReaction reaction = new EkoInternalReaction(null, reactionName, userId, referenceId, null);
        reaction.referenceType = referenceType.getValue();
        return reaction;
    }

    public String getReactionId() {
        return reactionId;
    }

    public String getReactionName() {
        return reactionName;
    }

    public String getUserId() {
        return userId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The reference, user and reaction name: a page's reactions carry no reference type yet.
     */
    public String getId() {
        // E.g. referenceId m1, userId u1 and reactionName like give m1/u1/like.
        return referenceId + "/" + userId + "/" + reactionName;
    }
}
