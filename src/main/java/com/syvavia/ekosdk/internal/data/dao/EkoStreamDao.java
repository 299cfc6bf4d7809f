/*
 * Batch REPLACE insert for streams. softDelete has no WHERE clause, so it flags every stream as
 * deleted while keeping the rows.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;

import java.util.List;

@Dao
public interface EkoStreamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EkoStreamEntity> streams);

    @Query("UPDATE stream SET isDeleted = 1")
    void softDelete();
}
