/*
 * Community table access: batch REPLACE inserts, deletion by id, and an update that sets isJoined
 * on an existing row without rewriting its other columns.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoCommunityEntity;

import java.util.List;

@Dao
public interface EkoCommunityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EkoCommunityEntity> communities);

    @Query("DELETE FROM community WHERE communityId = :communityId")
    void deleteByCommunityId(String communityId);

    @Query("UPDATE community SET isJoined = :isJoined WHERE communityId = :communityId")
    void updateIsJoined(String communityId, boolean isJoined);
}
