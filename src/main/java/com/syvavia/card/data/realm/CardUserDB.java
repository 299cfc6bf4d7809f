/*
 * Realm record of one member of one card, written by CardRealmHelper.createOrUpdateMembers and
 * usable wherever a Contact is expected.
 */
package com.syvavia.card.data.realm;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;

import io.realm.RealmObject;

public class CardUserDB extends RealmObject implements Contact {
    /**
     * No primary key: one user id can have a row for each card, and rows are told apart by cardId.
     */
    private String _id;
    private String cardId;
    private String firstname;
    private String lastname;
    private String position;
    private boolean isCreator;
    private boolean isDeleted;

    public String get_id() {
        return _id;
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        // How the name is laid out is left to nameSettings.
        return nameSettings.format(firstname, lastname);
    }

    @Override
    public String getPosition() {
        return position;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public String getFirstname() {
        return firstname;
    }
}
