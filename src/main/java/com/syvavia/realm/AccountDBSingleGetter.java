/*
 * Single-result AccountDB getter, created only from within this package.
 */
package com.syvavia.realm;

import com.syvavia.Models.AccountDB;

public class AccountDBSingleGetter extends DBSingleGetter<AccountDB> {
    AccountDBSingleGetter(DBGetter<AccountDB, ?> getter) {
        super(getter);
    }
}
