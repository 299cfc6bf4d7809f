/*
 * Flags are read, inserted and updated by messageId. insert keeps Room's default abort strategy,
 * so a clash with an existing row throws instead of replacing it.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;

@Dao
public interface EkoMessageFlagDao {

    @Query("SELECT * FROM message_flag WHERE messageId = :messageId")
    EkoMessageFlag getByIdNow(String messageId);

    @Insert
    void insert(EkoMessageFlag flag);

    @Update
    void update(EkoMessageFlag flag);
}
