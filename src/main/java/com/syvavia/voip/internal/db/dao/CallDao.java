/*
 * Room queries over the Call table, keyed by callId. Each Flowable read emits again whenever the
 * table changes, so observers follow state moves as they happen. getCall reads once and blocks the
 * calling thread. insert replaces any row with the same callId, and setState rewrites only the
 * state column.
 */
package com.syvavia.voip.internal.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.db.entity.CallWithMetadata;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface CallDao {

    @Query("SELECT * FROM Call WHERE callId = :callId AND state = :state")
    Flowable<Call> getCallAsFlowable(String callId, String state);

    @Query("SELECT * FROM Call WHERE callId = :callId")
    Flowable<Call> getCallAsFlowable(String callId);

    @Transaction
    @Query("SELECT * FROM Call WHERE callId = :callId")
    Flowable<CallWithMetadata> getCallWithMetadataAsFlowable(String callId);

    @Query("SELECT * FROM Call WHERE callId = :callId")
    Call getCall(String callId);

    /**
     * Lists the id of every call whose state differs from the one given; passing the ended state
     * yields each call not yet over.
     */
    @Query("SELECT callId FROM Call WHERE state != :endedState")
    Flowable<List<String>> getActiveCallIds(String endedState);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Call call);

    @Query("UPDATE Call SET state = :state WHERE callId = :callId")
    void setState(String callId, String state);
}
