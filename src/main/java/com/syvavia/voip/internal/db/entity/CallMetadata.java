/*
 * Room row keyed by callId that is fixed once built: the constructor sets every field and only
 * getters follow, so a change means building a new object and writing it again.
 */
package com.syvavia.voip.internal.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.joda.time.DateTime;

/**
 * What a call screen shows of the call: its group's display data and how many are in it.
 */
@Entity
public class CallMetadata {

    private long memberCount;
    /**
     * Primary key, and also the column CallWithMetadata joins on, so it must equal the callId of
     * the matching Call row.
     */
    @PrimaryKey
    @NonNull
    private String callId;
    private String displayName;
    private String displayImage;
    private String displayImageUrl;
    /**
     * Joda DateTime is not a type Room stores natively, so these two columns depend on a type
     * converter registered on the database.
     */
    private DateTime createdAt;
    private DateTime updatedAt;

    public CallMetadata(long memberCount, @NonNull String callId, String displayName, String displayImage,
                        String displayImageUrl, DateTime createdAt, DateTime updatedAt) {
        this.memberCount = memberCount;
        this.callId = callId;
        this.displayName = displayName;
        this.displayImage = displayImage;
        this.displayImageUrl = displayImageUrl;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public long getMemberCount() {
        return memberCount;
    }

    @NonNull
    public String getCallId() {
        return callId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }
}
