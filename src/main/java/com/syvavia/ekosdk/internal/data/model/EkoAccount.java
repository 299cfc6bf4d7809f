/*
 * Room entity for the account table, one row per userId, holding its token, active flag and the
 * cursor from the last inactive-channel query.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.MoreObjects;

@Entity(tableName = "account")
public class EkoAccount {

    @PrimaryKey
    @NonNull
    public String userId = "";
    public String accessToken;
    /**
     * Defaults to true, so an account built by create counts as current for the isActive = 1
     * queries.
     */
    public boolean isActive = true;
    public String lastInactiveChannelIdsQuery;

    public static EkoAccount create(String userId) {
        EkoAccount account = new EkoAccount();
        account.userId = userId;
        return account;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getLastInactiveChannelIdsQuery() {
        return lastInactiveChannelIdsQuery;
    }

    @Override
    public String toString() {
        // Lists only userId and isActive; the token and the query cursor are left out.
        return MoreObjects.toStringHelper(this).add("userId", userId).add("isActive", isActive).toString();
    }
}
