/*
 * Realm row with one Boolean, canBroadcast, which can be null as well as true or false.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class UserPermissionDB extends RealmObject {
    private Boolean canBroadcast;

    public Boolean getCanBroadcast() {
        return canBroadcast;
    }
}
