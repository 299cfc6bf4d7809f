package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public abstract class EkoCommentDao {

    @Query("UPDATE comment SET syncState = :to WHERE syncState = :from")
    abstract void updateSyncState(String from, String to);

    public void initSyncStateOnStartup() {
        updateSyncState(EkoMessageDao.SYNCING, EkoMessageDao.FAILED);
    }
}
