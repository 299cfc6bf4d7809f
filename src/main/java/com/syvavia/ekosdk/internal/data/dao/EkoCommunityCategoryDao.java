/*
 * Batch-inserts community categories; a category that clashes with an existing row replaces it.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryEntity;

import java.util.List;

@Dao
public interface EkoCommunityCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EkoCommunityCategoryEntity> categories);
}
