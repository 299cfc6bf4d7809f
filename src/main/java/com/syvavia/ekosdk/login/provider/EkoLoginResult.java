/*
 * Holds either a login account or the Throwable that stopped the login, and each constructor nulls
 * the other. isSuccess checks only the account, so a null account counts as a failure even with no
 * exception.
 */
package com.syvavia.ekosdk.login.provider;

import com.syvavia.ekosdk.login.EkoLoginAccount;

class EkoLoginResult {

    private final EkoLoginAccount account;
    private final Throwable exception;

    EkoLoginResult(EkoLoginAccount account) {
        this.account = account;
        this.exception = null;
    }

    EkoLoginResult(Throwable exception) {
        this.account = null;
        this.exception = exception;
    }

    boolean isSuccess() {
        return account != null;
    }

    EkoLoginAccount getAccount() {
        return account;
    }

    Throwable getException() {
        return exception;
    }
}
