/*
 * Room entity for table user, keyed by userId. The key defaults to an empty string so the @NonNull
 * field is never null, while displayName and metadata may stay null.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;

@Entity(tableName = "user")
public class EkoInternalUser {

    @PrimaryKey
    @NonNull
    public String userId = "";
    public String displayName;
    public JsonObject metadata;

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public JsonObject getMetadata() {
        return metadata;
    }
}
