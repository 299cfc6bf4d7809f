/*
 * Room row for one user's membership in one channel, holding their read position and mute and ban
 * flags.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "channel_membership", primaryKeys = {"channelId", "userId"})
public class EkoChannelMembershipEntity {

    // Room requires composite primary key columns to be non-null, so both key fields start as
    // empty strings.
    @NonNull
    public String channelId = "";
    @NonNull
    public String userId = "";
    public int readToSegment;
    public String membership;
    public boolean isMuted;
    public boolean isBanned;
}
