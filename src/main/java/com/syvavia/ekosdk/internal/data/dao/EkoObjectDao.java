/*
 * Shared DAO contract: each subtype supplies the id query for getByIdsNow, while insert with
 * REPLACE and update are annotated here.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface EkoObjectDao<O> {

    List<O> getByIdsNow(List<String> ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<O> objects);

    @Update
    void update(List<O> objects);
}
