/*
 * Reads and writes the account table, where the row with isActive = 1 is the signed-in account.
 * Deactivation and the inactive-channel cursor are written as SQL updates, not whole-row inserts.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.google.common.base.Objects;
import com.syvavia.ekosdk.internal.api.dto.EkoInactiveChannelIdsDto;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import io.reactivex.Flowable;

@Dao
public abstract class EkoAccountDao {

    /**
     * Room re-runs this query and emits after every change to the account table; when no row is
     * active it emits nothing rather than null.
     */
    @Query("SELECT * FROM account WHERE isActive = 1 LIMIT 1")
    abstract Flowable<EkoAccount> getCurrentAccountRows();

    /**
     * Emits again only when another account or token becomes current, not on each write to the row.
     */
    public Flowable<EkoAccount> getCurrentAccountFlowable() {
        // Example: a write that changes only lastInactiveChannelIdsQuery leaves userId and token
        // equal, so it is filtered out. Objects.equal treats two null tokens as equal.
        return getCurrentAccountRows().distinctUntilChanged((a, b) -> a.userId.equals(b.userId)
                && Objects.equal(a.accessToken, b.accessToken));
    }

    @Query("SELECT * FROM account WHERE isActive = 1 LIMIT 1")
    public abstract EkoAccount getCurrentAccountNow();

    @Query("SELECT * FROM account WHERE userId = :userId")
    public abstract Flowable<EkoAccount> getByIdFlowable(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(EkoAccount account);

    @Query("UPDATE account SET isActive = 0 WHERE userId = :userId")
    public abstract void deactivateAccount(String userId);

    /**
     * Writes the cursor onto every row that is currently active, not onto one chosen user.
     */
    @Query("UPDATE account SET lastInactiveChannelIdsQuery = :lastQuery WHERE isActive = 1")
    abstract void updateLastInactiveChannelIdsQuery(String lastQuery);

    public void updateLastInactiveChannelIdsQuery(EkoInactiveChannelIdsDto dto) {
        updateLastInactiveChannelIdsQuery(dto.getLastQuery());
    }
}
