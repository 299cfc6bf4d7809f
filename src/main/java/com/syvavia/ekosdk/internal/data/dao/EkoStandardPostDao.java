package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface EkoStandardPostDao {

    @Query("UPDATE post SET commentCount = commentCount - 1 WHERE postId = :postId")
    void decrementCommentCount(String postId);

    @Query("UPDATE post SET isDeleted = :isDeleted WHERE postId = :postId")
    void updateDeleted(String postId, boolean isDeleted);
}
