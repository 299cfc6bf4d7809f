/*
 * Same shape as the recommended list, for trending communities: empty the table with deleteAll,
 * then insert the current set.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.TrendingCommunityEntity;

import java.util.List;

@Dao
public interface TrendingCommunityDao {

    @Query("DELETE FROM trending_community")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TrendingCommunityEntity> communities);
}
