package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface EkoGlobalPostDao {

    @Query("DELETE FROM global_post WHERE postId = :postId")
    void deleteByPostId(String postId);
}
