/*
 * Reaction table access: single and batch REPLACE inserts, deletes at three levels of scope, and
 * reads that split the table at a given reaction's createdAt.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;

import java.util.List;

@Dao
public interface EkoInternalReactionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EkoInternalReaction reaction);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EkoInternalReaction> reactions);

    /**
     * Removes every reaction the user left on the reference, whatever its name; deleteByPrimaryKey
     * below also matches reactionName and removes only that one.
     */
    @Query("DELETE FROM reaction WHERE referenceId = :referenceId AND referenceType = :referenceType AND userId = :userId")
    void deleteByReferenceIdAndUserId(String referenceId, String referenceType, String userId);

    @Query("DELETE FROM reaction WHERE referenceId = :referenceId AND referenceType = :referenceType "
            + "AND userId = :userId AND reactionName = :reactionName")
    void deleteByPrimaryKey(String referenceId, String referenceType, String userId, String reactionName);

    /**
     * Rows are matched by primary key; entities with no stored row are skipped, not inserted.
     */
    @Update
    void update(List<EkoInternalReaction> reactions);

    @Delete
    void delete(List<EkoInternalReaction> reactions);

    @Query("DELETE FROM reaction WHERE referenceId = :referenceId AND referenceType = :referenceType")
    void deleteByReferenceId(String referenceId, String referenceType);

    @Query("SELECT * FROM reaction WHERE referenceType = :referenceType AND referenceId = :referenceId")
    List<EkoInternalReaction> getAllByReferenceTypeAndReferenceId(String referenceType, String referenceId);

    /**
     * The anchor's createdAt comes from a subquery. An unknown reactionId makes it NULL, the
     * comparison never holds, and the result is empty. The range includes the anchor itself and
     * any reaction created at the same instant.
     */
    @Query("SELECT * FROM reaction WHERE createdAt >= (SELECT createdAt FROM reaction WHERE reactionId = :reactionId)")
    List<EkoInternalReaction> getAllAfterReactionId(String reactionId);

    @Query("SELECT * FROM reaction WHERE createdAt < (SELECT createdAt FROM reaction WHERE reactionId = :reactionId)")
    List<EkoInternalReaction> getAllBeforeReactionId(String reactionId);

    /**
     * The range is half-open: with reactions created at 10, 20 and 30, going from the one at 20 to
     * the one at 30 returns only the reaction at 20.
     */
    @Query("SELECT * FROM reaction WHERE createdAt >= (SELECT createdAt FROM reaction WHERE reactionId = :fromReactionId) "
            + "AND createdAt < (SELECT createdAt FROM reaction WHERE reactionId = :toReactionId)")
    List<EkoInternalReaction> getAllBetweenReactionId(String fromReactionId, String toReactionId);
}
