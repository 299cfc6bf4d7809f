/*
 * Runs ContactRepositoryImpl, with the real local and remote data stores, against the server rule
 * and checks what each call leaves in Realm. settle, shared from GroupRepositoryTest, is applied
 * to each observer before it is asserted on. Contacts synced from offset 0 with page size 50 are
 * stored with a local position. The letter index keeps each letter's start position and user
 * count, a search stores its users before its result is read, and the active contacts call writes
 * last activity times to the stored users.
 */
package com.syvavia.data;

import static com.syvavia.data.GroupRepositoryTest.settle;
import static org.junit.Assert.assertEquals;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UserDB;
import com.syvavia.contacts.model.ActiveContactResult;
import com.syvavia.contacts.model.ContactDB;
import com.syvavia.contacts.model.ContactIndexListDB;
import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;
import com.syvavia.data.contact.datastore.remote.ContactRemoteDataStoreImpl;
import com.syvavia.data.contact.repository.ContactRepositoryImpl;
import com.syvavia.domain.contact.ContactsSearchUC;
import com.syvavia.search.model.SearchNetworkContactsResult;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ContactRepositoryTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final ContactRepositoryImpl repository = new ContactRepositoryImpl(new ContactLocalDataStoreImpl(), new ContactRemoteDataStoreImpl());

    // A03-23
    @Test
    public void contactsAndTheirLetterIndexAreStored() throws Exception {
        settle(repository.sync(0, 50).test()).assertComplete();
        // Position 1 holds the second contact, u3.
        assertEquals("u3", RealmLogger.getInstance().where(ContactDB.class).equalTo("localPosition", 1).findFirst().get_id());

        settle(repository.syncIndexes().test()).assertComplete();
        ContactIndexListDB indexes = RealmLogger.getInstance().where(ContactIndexListDB.class).findFirst();
        assertEquals(2, indexes.getUserCount());
        // Of the 2 users, letter B is the second entry, starting at position 1 with one user.
        assertEquals("B", indexes.getData().get(1).getIndex());
        assertEquals(1, indexes.getData().get(1).getPosition());
        assertEquals(1, indexes.getData().get(1).getUserCount());
    }

    @Test
    public void searchResultUsersAreStoredBeforeTheResultComes() throws Exception {
        // Searches for bob from offset 0 with a limit of 10, taking only the first emission.
        TestObserver<SearchNetworkContactsResult> found = settle(new ContactsSearchUC(repository).execute("bob", 0, 10).firstOrError().test());
        assertEquals(1, found.values().get(0).getTotalMatching());
        // The found user's last name is read from Realm, which shows the search stored it.
        assertEquals("Baker", RealmLogger.getInstance().where(UserDB.class).equalTo("_id", "u3").findFirst().getLastname());
    }

    @Test
    public void activeContactsUpdateTheLastSeenOfTheirUsers() throws Exception {
        TestObserver<ActiveContactResult> active = settle(repository.getActiveContacts().test());
        ActiveContactResult result = active.values().get(0);
        assertEquals(1, result.getData().size());
        settle(repository.updateContactLastSeen(result.getData()).test()).assertComplete();
        // The stored last activity of u2 equals the time the server gave for it.
        assertEquals(1704067200000L, RealmLogger.getInstance().where(UserDB.class).equalTo("_id", "u2").findFirst().getLastActivity());
    }
}
