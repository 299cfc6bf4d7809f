/*
 * Room access to channel_extra, the per-channel local state that holds isActive and readStatus and
 * is looked up by channelId.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface EkoChannelExtraDao {

    @Query("SELECT * FROM channel_extra WHERE channelId = :channelId")
    EkoChannelExtra getByIdNow(String channelId);

    @Query("SELECT channelId FROM channel_extra WHERE readStatus = :readStatus")
    Single<List<String>> getAllIdsByReadStatus(EkoChannelReadStatus readStatus);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EkoChannelExtra extra);
}
