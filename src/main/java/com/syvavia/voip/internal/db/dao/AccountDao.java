/*
 * A Room DAO over a table treated as holding one account. Each read takes the first row, setCallId
 * updates every row, and signIn leaves at most one row.
 */
package com.syvavia.voip.internal.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.syvavia.voip.internal.db.entity.Account;

import io.reactivex.Flowable;
import io.reactivex.Single;

@Dao
public abstract class AccountDao {

    @Query("SELECT * FROM Account LIMIT 1")
    public abstract Single<Account> getAccountAsSingle();

    @Query("SELECT * FROM Account LIMIT 1")
    public abstract Flowable<Account> getAccountAsFlowable();

    @Query("SELECT * FROM Account LIMIT 1")
    public abstract Account getAccount();

    @Query("UPDATE Account SET callId = :callId")
    public abstract void setCallId(String callId);

    @Insert
    abstract void insert(Account account);

    @Query("DELETE FROM Account")
    abstract void deleteAll();

    /** Only one account is signed in: a new one replaces the last. */
    @Transaction
    public void signIn(String accountId) {
        // Signing in again as the same account keeps the row and its current callId. A different
        // id deletes the old row and starts with no call, all within one transaction.
        Account account = getAccount();
        if (account == null || !account.getAccountId().equals(accountId)) {
            deleteAll();
            insert(new Account(accountId, null));
        }
    }
}
