/*
 * Post access built on EkoObjectDao: the id query for batch reads, a live Flowable for one post,
 * and column updates applied in place.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.EkoStandardPost;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface EkoStandardPostDao extends EkoObjectDao<EkoStandardPost> {

    @Override
    @Query("SELECT * FROM post WHERE postId IN (:ids)")
    List<EkoStandardPost> getByIdsNow(List<String> ids);

    @Query("SELECT * FROM post WHERE postId = :postId")
    Flowable<EkoStandardPost> getPost(String postId);

    /**
     * The decrement happens inside the UPDATE, so no row is read into Java first and the other
     * columns stay as they are.
     */
    @Query("UPDATE post SET commentCount = commentCount - 1 WHERE postId = :postId")
    void decrementCommentCount(String postId);

    @Query("UPDATE post SET isDeleted = :isDeleted WHERE postId = :postId")
    void updateDeleted(String postId, boolean isDeleted);
}
