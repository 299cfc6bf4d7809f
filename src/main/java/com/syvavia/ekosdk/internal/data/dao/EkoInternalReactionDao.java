package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;

import java.util.List;

@Dao
public interface EkoInternalReactionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EkoInternalReaction reaction);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EkoInternalReaction> reactions);

    @Query("DELETE FROM reaction WHERE referenceId = :referenceId AND referenceType = :referenceType AND userId = :userId")
    void deleteByReferenceIdAndUserId(String referenceId, String referenceType, String userId);

    @Query("DELETE FROM reaction WHERE referenceId = :referenceId AND referenceType = :referenceType "
            + "AND userId = :userId AND reactionName = :reactionName")
    void deleteByPrimaryKey(String referenceId, String referenceType, String userId, String reactionName);
}
