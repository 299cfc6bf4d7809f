package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

public class EkoClient {

    /**
     * The signed-in (active) account's user id, or null; reads the database, so not on the main thread.
     */
    public static String getUserId() {
        EkoAccount account = EkoDatabase.get().accountDao().getCurrentAccountNow();
        return account == null ? null : account.getUserId();
    }
}
