package com.syvavia.ekosdk;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * What the client alone keeps about a channel: whether it still takes part, and its reading status.
 */
@Entity(tableName = "channel_extra")
public class EkoChannelExtra {

    @PrimaryKey
    @NonNull
    public String channelId = "";
    public boolean isActive = true;
    public EkoChannelReadStatus readStatus = EkoChannelReadStatus.NOT_READING;

    public EkoChannelReadStatus getReadStatus() {
        return readStatus;
    }
}
