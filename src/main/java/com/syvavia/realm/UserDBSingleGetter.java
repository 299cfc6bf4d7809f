/*
 * First-row lookup over the filters of a UserDB getter.
 */
package com.syvavia.realm;

import com.syvavia.Models.UserDB;

public class UserDBSingleGetter extends DBSingleGetter<UserDB> {
    UserDBSingleGetter(DBGetter<UserDB, ?> getter) {
        super(getter);
    }
}
