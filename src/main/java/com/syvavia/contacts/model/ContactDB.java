/*
 * Stores one directory contact as a Realm object keyed by its _id.
 */
package com.syvavia.contacts.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContactDB extends RealmObject implements Contact {
    @PrimaryKey
    private String _id;
    private int localPosition;
    private String firstname;
    private String lastname;
    private String email;
    private String position;
    private String avatar;

    public String get_id() {
        return _id;
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        // Nulls become empty and the result is trimmed. For example, no firstname and lastname
        // "Lee" gives "Lee".
        return nameSettings.format(firstname, lastname);
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
