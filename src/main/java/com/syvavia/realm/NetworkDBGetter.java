/*
 * Reads NetworkDB rows without filters and offers the first one through a single-row getter.
 */
package com.syvavia.realm;

import com.syvavia.Models.NetworkDB;

import io.realm.Realm;

public class NetworkDBGetter extends DBGetter<NetworkDB, NetworkDBGetter> {
    private NetworkDBGetter(Realm realm) {
        super(NetworkDB.class, realm);
    }

    public static NetworkDBGetter with() {
        return new NetworkDBGetter(null);
    }

    /**
     * Unfiltered, so this yields whichever row Realm returns first.
     */
    public NetworkDBSingleGetter first() {
        return new NetworkDBSingleGetter(this);
    }
}
