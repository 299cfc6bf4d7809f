/*
 * Builds ContactDB queries filtered by local position and hands them to a single-row getter.
 */
package com.syvavia.realm;

import com.syvavia.contacts.model.ContactDB;

import io.realm.Realm;

public class ContactDBGetter extends DBGetter<ContactDB, ContactDBGetter> {
    private ContactDBGetter(Realm realm) {
        super(ContactDB.class, realm);
    }

    public static ContactDBGetter with() {
        return new ContactDBGetter(null);
    }

    public ContactDBGetter localPositionEqualTo(int value) {
        return add(query -> query.equalTo("localPosition", value));
    }

    /**
     * The returned getter keeps a reference to this getter, so filters added later still apply to
     * it.
     */
    public ContactDBSingleGetter first() {
        return new ContactDBSingleGetter(this);
    }
}
