/*
 * Query builder for AccountDB rows: with() gives the base class a null Realm, and first() wraps
 * this getter in an AccountDBSingleGetter.
 */
package com.syvavia.realm;

import com.syvavia.Models.AccountDB;

import io.realm.Realm;

public class AccountDBGetter extends DBGetter<AccountDB, AccountDBGetter> {
    private AccountDBGetter(Realm realm) {
        super(AccountDB.class, realm);
    }

    public static AccountDBGetter with() {
        return new AccountDBGetter(null);
    }

    public AccountDBSingleGetter first() {
        return new AccountDBSingleGetter(this);
    }
}
