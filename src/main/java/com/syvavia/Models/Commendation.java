package com.syvavia.Models;

import io.realm.Realm;
import io.realm.RealmResults;

/** The signed-in user's received commendations. */
public class Commendation {

    /** The ones not yet seen. */
    public static RealmResults<CommendationDB> unreads(Realm realm) {
        return realm.where(CommendationDB.class).equalTo("isRead", false).findAll();
    }
}
