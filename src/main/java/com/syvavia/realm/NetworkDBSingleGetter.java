/*
 * First-row lookup over the filters of a NetworkDB getter.
 */
package com.syvavia.realm;

import com.syvavia.Models.NetworkDB;

public class NetworkDBSingleGetter extends DBSingleGetter<NetworkDB> {
    NetworkDBSingleGetter(DBGetter<NetworkDB, ?> getter) {
        super(getter);
    }
}
