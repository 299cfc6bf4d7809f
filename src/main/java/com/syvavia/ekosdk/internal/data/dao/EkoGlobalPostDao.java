/*
 * Holds the global post list: deleteAll empties the table, insert adds or replaces posts, and a
 * single post can be removed by its id.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.GlobalPostEntity;

import java.util.List;

@Dao
public interface EkoGlobalPostDao {

    @Query("DELETE FROM global_post")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<GlobalPostEntity> posts);

    @Query("DELETE FROM global_post WHERE postId = :postId")
    void deleteByPostId(String postId);
}
