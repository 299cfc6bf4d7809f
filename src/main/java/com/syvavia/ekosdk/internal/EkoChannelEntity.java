/*
 * Room entity for table channel, keyed by channelId, which getId returns to fulfil EkoObject. The
 * empty-string default keeps the @NonNull key non-null before it is filled.
 */
package com.syvavia.ekosdk.internal;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;
import com.syvavia.ekosdk.EkoObject;

import org.joda.time.DateTime;

@Entity(tableName = "channel")
public class EkoChannelEntity extends EkoObject {

    @PrimaryKey
    @NonNull
    public String channelId = "";
    public String type;
    public String displayName;
    public JsonObject metadata;
    /**
     * The counts default to 0 and the booleans to false until they are assigned.
     */
    public int messageCount;
    public int memberCount;
    public boolean isDeleted;
    public boolean isMuted;
    public boolean isRateLimited;
    public DateTime lastActivity;
    public String avatarFileId;

    @Override
    public String getId() {
        return channelId;
    }
}
