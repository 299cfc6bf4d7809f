/*
 * Post flags are looked up by postId. Unlike the message flag DAO, insert uses REPLACE, so
 * inserting over an existing flag overwrites it.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;

@Dao
public interface EkoPostFlagDao {

    @Query("SELECT * FROM post_flag WHERE postId = :postId")
    EkoPostFlag getByIdNow(String postId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EkoPostFlag postFlag);

    @Update
    void update(EkoPostFlag postFlag);
}
