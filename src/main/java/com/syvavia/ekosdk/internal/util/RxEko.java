package com.syvavia.ekosdk.internal.util;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.ekosdk.internal.data.EkoDatabase;

import io.reactivex.functions.Consumer;

public class RxEko {

    /**
     * An unauthorized answer ends the session: the current account goes inactive, which closes its socket.
     */
    public static final Consumer<Throwable> CATCH_UNAUTHORIZED_ERROR_CONSUMER = throwable -> {
        if (throwable instanceof EkoException && EkoError.from((EkoException) throwable).is(EkoError.UNAUTHORIZED)) {
            String userId = EkoClient.getUserId();
            if (userId != null) {
                EkoDatabase.get().accountDao().deactivateAccount(userId);
            }
        }
    };
}
