/*
 * Checks that DefaultContactCollection sizes itself from the stored letter index and fills its
 * rows as contacts are saved. The index gives a total of 2, with A starting at position 0 and Z at
 * position 1, so before any contact is stored element 1 is a proxy filed under Z. The collection
 * watches an async index query as a Flowable and gets the activity's lifecycle provider, the realm
 * and a SpiceManager; each save is awaited with blockingAwait before the assertions.
 */
package com.syvavia.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.App.RealmLogger;
import com.syvavia.contacts.model.ContactIndexListDB;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.contacts.model.DefaultContactCollection;
import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.UncachedSpiceService;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DefaultContactCollectionTest {

    // CON-05: a colleague not loaded yet is a placeholder under the server's section letter; once loaded, under its own name's.
    @Test
    public void placeholdersTakeTheSectionLetterOfTheirPosition() throws Exception {
        Realm realm = RealmLogger.getInstance();
        new ContactLocalDataStoreImpl().saveIndexes(new JSONObject("{total: 2, indexes: {A: 0, Z: 1}}")).blockingAwait();
        DefaultContactCollection<?> contacts = new DefaultContactCollection<>(AndroidLifecycle.createLifecycleProvider(Robolectric.buildActivity(AppCompatActivity.class).setup().get()),
                realm, new SpiceManager(UncachedSpiceService.class), realm.where(ContactIndexListDB.class).findAllAsync().asFlowable());
        assertEquals(2, contacts.size());
        assertTrue(Contacts.isProxy(contacts.get(1)));
        assertEquals('Z', (char) contacts.getCharacterForElement(1));

        // Stores Ann and Bob starting at position 0, so Bob fills position 1 and its section
        // letter becomes the B of his name.
        new ContactLocalDataStoreImpl().save(new JSONArray("[{_id: 'u2', firstname: 'Ann'}, {_id: 'u3', firstname: 'Bob'}]"), 0).blockingAwait();
        assertEquals('B', (char) contacts.getCharacterForElement(1));
        assertEquals("Bob", contacts.get(1).getName(Contacts.getNameSettings()));
    }
}
