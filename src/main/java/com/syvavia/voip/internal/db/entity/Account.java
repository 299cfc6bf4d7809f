package com.syvavia.voip.internal.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in account and the call it is in (null when in none).
 */
@Entity
public class Account {

    @PrimaryKey
    @NonNull
    private String accountId;
    private String callId;

    public Account(@NonNull String accountId, String callId) {
        this.accountId = accountId;
        this.callId = callId;
    }

    @NonNull
    public String getAccountId() {
        return accountId;
    }

    public String getCallId() {
        return callId;
    }
}
