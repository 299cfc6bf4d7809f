/*
 * Static helpers over the stored contact index lists. getAll queries them synchronously.
 * createOrUpdate hands server JSON to the local data store and blocks until the save completes or
 * fails.
 */
package com.syvavia.contacts.model;

import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONObject;

/** The network's stored contact index lists. */
public final class ContactIndexLists {
    private ContactIndexLists() {
    }

    public static RealmResults<ContactIndexListDB> getAll(Realm realm) {
        return realm.where(ContactIndexListDB.class).findAll();
    }

    public static void createOrUpdate(JSONObject indexes) {
        new ContactLocalDataStoreImpl().saveIndexes(indexes).blockingAwait();
    }
}
