/*
 * Message table queries plus startup cleanup of sync states. The three state strings are
 * package-private so that EkoCommentDao can reuse them.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.EkoMessageEntity;

import java.util.List;

@Dao
public abstract class EkoMessageDao implements EkoObjectDao<EkoMessageEntity> {

    static final String SYNCING = "syncing";
    static final String UPLOADING = "uploading";
    static final String FAILED = "failed";

    @Override
    @Query("SELECT * FROM message WHERE messageId IN (:ids)")
    public abstract List<EkoMessageEntity> getByIdsNow(List<String> ids);

    @Query("UPDATE message SET isDeleted = 1 WHERE channelId = :channelId")
    public abstract void softDeleteAllFromChannel(String channelId);

    @Query("UPDATE message SET isDeleted = 1 WHERE channelId = :channelId AND userId = :userId")
    public abstract void softDeleteFromChannelByUserId(String channelId, String userId);

    /**
     * Keeps only the count messages with the highest channelSegment in the channel. With segments
     * 1 to 10 and count 3, segments 1 to 7 are deleted; a count of 0 deletes all of them.
     */
    @Query("DELETE FROM message WHERE channelId = :channelId AND messageId NOT IN "
            + "(SELECT messageId FROM message WHERE channelId = :channelId ORDER BY channelSegment DESC LIMIT :count)")
    public abstract void retainLatestFromChannel(String channelId, int count);

    @Query("UPDATE message SET syncState = :to WHERE syncState = :from")
    abstract void updateSyncState(String from, String to);

    /**
     * Sets every syncing message, in any channel, to failed.
     */
    public void cleanUpSyncingStateOnStartup() {
        updateSyncState(SYNCING, FAILED);
    }

    public void cleanUpUploadingStateOnStartup() {
        updateSyncState(UPLOADING, FAILED);
    }
}
