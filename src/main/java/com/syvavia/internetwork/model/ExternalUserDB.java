/*
 * Realm row for one external user, filled from server JSON plus two keys added when it is stored,
 * and read through the shared contact interface.
 */
package com.syvavia.internetwork.model;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExternalUserDB extends RealmObject implements Contact {
    @PrimaryKey
    private String _id;
    /**
     * Absolute position in the server's paging order: page skip plus index within the page.
     */
    private int contact_index;
    /**
     * Lowercased formatted name, used for sorting.
     */
    private String contactSortingKey;
    private String firstname;
    private String lastname;
    private String position;
    private String avatar;
    private String email;

    @Override
    public String get_id() {
        return _id;
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        // Name order comes from the settings passed in; it is not stored.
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

    public String getEmail() {
        return email;
    }
}
