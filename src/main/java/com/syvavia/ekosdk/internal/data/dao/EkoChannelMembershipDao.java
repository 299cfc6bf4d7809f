/*
 * Changes one column of the membership row for a channel and user pair; if no such row exists, the
 * update changes nothing and inserts nothing.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface EkoChannelMembershipDao {

    @Query("UPDATE channel_membership SET membership = :membership WHERE channelId = :channelId AND userId = :userId")
    void updateMembership(String channelId, String userId, String membership);

    @Query("UPDATE channel_membership SET readToSegment = :readToSegment WHERE channelId = :channelId AND userId = :userId")
    void updateReadToSegment(String channelId, String userId, int readToSegment);
}
