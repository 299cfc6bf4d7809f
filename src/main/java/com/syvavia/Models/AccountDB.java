/*
 * Realm-stored account keyed by uid, linking its user, its network and the network's contacts;
 * only uid, the admin flag, the user and the contacts have getters.
 */
package com.syvavia.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccountDB extends RealmObject {
    @PrimaryKey
    private String uid;
    private boolean isAdmin;
    private UserDB user;
    private NetworkDB network;
    private RealmList<UserDB> networkContacts;

    public String getUid() {
        return uid;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public UserDB getUser() {
        return user;
    }

    public RealmList<UserDB> getNetworkContacts() {
        return networkContacts;
    }
}
