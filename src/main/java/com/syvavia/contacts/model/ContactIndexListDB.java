/*
 * Stores the whole contact index in Realm: a total user count and its sections as ContactIndexDB
 * entries.
 */
package com.syvavia.contacts.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ContactIndexListDB extends RealmObject {
    private int userCount;
    private RealmList<ContactIndexDB> data;

    public int getUserCount() {
        return userCount;
    }

    public RealmList<ContactIndexDB> getData() {
        return data;
    }
}
