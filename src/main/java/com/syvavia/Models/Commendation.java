/*
 * unreads returns a live Realm result of every stored commendation whose isRead is false.
 */
package com.syvavia.Models;

import io.realm.Realm;
import io.realm.RealmResults;

/** Commendations the signed-in user received. */
public class Commendation {

    public static RealmResults<CommendationDB> unreads(Realm realm) {
        return realm.where(CommendationDB.class).equalTo("isRead", false).findAll();
    }
}
