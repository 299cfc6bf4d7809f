/*
 * Stores comments with REPLACE inserts, reads and deletes single comments by id, and resets
 * comments left in the syncing state.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.entity.CommentEntity;

import java.util.List;

@Dao
public abstract class EkoCommentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<CommentEntity> comments);

    @Query("SELECT * FROM comment WHERE commentId = :commentId")
    public abstract CommentEntity getByIdNow(String commentId);

    @Query("DELETE FROM comment WHERE commentId = :commentId")
    public abstract void deleteCommentByCommentId(String commentId);

    @Query("UPDATE comment SET syncState = :to WHERE syncState = :from")
    abstract void updateSyncState(String from, String to);

    public void initSyncStateOnStartup() {
        // Uses the message DAO's state strings, so comments and messages share the same syncing
        // and failed values. Only syncing rows are moved; uploading ones are left alone.
        updateSyncState(EkoMessageDao.SYNCING, EkoMessageDao.FAILED);
    }
}
