/*
 * Writes channel rows and their memberships, and removes channels flagged inactive in
 * channel_extra. Server DTOs come in through insertDto, which maps them with EkoChannelMapper and
 * inserts with REPLACE. Counters and the last-activity time are changed by single-column updates,
 * so the rest of the row stays as it is.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.google.common.collect.Lists;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.dto.OldEkoChannelAndChannelMembershipDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMapper;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipEntity;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

@Dao
public abstract class EkoChannelDao {

    @Query("UPDATE channel SET memberCount = :memberCount WHERE channelId = :channelId")
    public abstract void updateMemberCount(String channelId, int memberCount);

    @Query("UPDATE channel SET messageCount = :messageCount WHERE channelId = :channelId")
    public abstract void updateMessageCount(String channelId, int messageCount);

    @Query("UPDATE channel SET lastActivity = :lastActivity WHERE channelId = :channelId")
    public abstract void updateLastActivity(String channelId, DateTime lastActivity);

    @Query("SELECT * FROM channel WHERE channelId = :channelId")
    public abstract Flowable<EkoChannelEntity> getChannel(String channelId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoChannelEntity channel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertChannels(List<EkoChannelEntity> channels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertMemberships(List<EkoChannelMembershipEntity> memberships);

    @Transaction
    public void insertDto(List<EkoChannelDto> channels, List<EkoChannelMembershipDto> memberships) {
        insertChannels(EkoChannelMapper.MAPPER.map(channels));
        if (memberships != null) {
            // A null membership list skips this step. Lists.transform gives Room a lazy view, so
            // each membership is mapped while the insert iterates over it.
            insertMemberships(Lists.transform(memberships, EkoChannelMapper::membership));
        }
    }

    @Transaction
    public void insertDto(List<OldEkoChannelAndChannelMembershipDto> dtos) {
        for (OldEkoChannelAndChannelMembershipDto dto : dtos) {
            // Each pair goes through the two-list overload as one-element lists, inside this
            // method's transaction, so the whole batch is written in one transaction.
            insertDto(Collections.singletonList(dto.getChannelDto()),
                    dto.getChannelMembershipDto() == null ? null : Collections.singletonList(dto.getChannelMembershipDto()));
        }
    }

    @Query("DELETE FROM channel WHERE channelId IN (SELECT channelId FROM channel_extra WHERE isActive = 0)")
    abstract void deleteLocallyInactiveChannels();

    @Query("DELETE FROM channel WHERE channelId IN (:channelIds)")
    public abstract void deleteByIds(List<String> channelIds);

    @Query("DELETE FROM channel_extra WHERE isActive = 0")
    abstract void deleteLocallyInactiveExtras();

    /**
     * There is no WHERE clause, so every remaining channel_extra row gets the new status.
     */
    @Query("UPDATE channel_extra SET readStatus = :readStatus")
    abstract void updateAllReadStatus(EkoChannelReadStatus readStatus);

    @Transaction
    public void deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
        // Order matters: this step reads channel_extra to find inactive channels, so deleting the
        // extras first would leave those channels in place. Once they are gone, the read-status
        // update reaches only the extras of active channels.
        deleteLocallyInactiveChannels();
        deleteLocallyInactiveExtras();
        updateAllReadStatus(EkoChannelReadStatus.NOT_READING);
    }
}
