/*
 * Batch user insert; REPLACE lets a newer copy of a user overwrite the stored one.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.EkoInternalUser;

import java.util.List;

@Dao
public interface EkoUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EkoInternalUser> users);
}
