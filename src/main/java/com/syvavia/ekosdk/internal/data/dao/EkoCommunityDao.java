package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface EkoCommunityDao {

    @Query("DELETE FROM community WHERE communityId = :communityId")
    void deleteByCommunityId(String communityId);

    @Query("UPDATE community SET isJoined = :isJoined WHERE communityId = :communityId")
    void updateIsJoined(String communityId, boolean isJoined);
}
