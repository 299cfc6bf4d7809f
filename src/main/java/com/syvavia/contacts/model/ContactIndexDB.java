/*
 * Stores one section of the contact index in Realm: its index text, position and user count.
 */
package com.syvavia.contacts.model;

import io.realm.RealmObject;

public class ContactIndexDB extends RealmObject {
    private String index;
    private int position;
    private int userCount;

    public String getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }

    public int getUserCount() {
        return userCount;
    }
}
