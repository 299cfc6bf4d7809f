/*
 * Tests GroupUserCollection's loading and editing of a group's members through the server.
 * collection stores a GroupDB with the given id and type, sets a delegate that counts refreshes
 * and a query-state delegate that records states, then starts the first load. user upserts a
 * UserDB that has only an id and returns the stored row for membership checks and edits. The tests
 * cover loading, adding and removing members, a public group that is never queried, and a removal
 * the server refuses.
 */
package com.syvavia.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.RealmLogger;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.UserDB;
import com.syvavia.config.Waits;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class GroupUserCollectionTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<QueryState> states = new ArrayList<>();
    /**
     * Incremented by the collection's delegate; the first load brings it to 1.
     */
    private int refreshes;

    /**
     * Both delegates are set before setupAndLoadInitialDataForGroup so the first states and the
     * first refresh are recorded.
     */
    private GroupUserCollection collection(String gid, String type) throws Exception {
        Realm realm = RealmLogger.getInstance();
        JSONObject group = new JSONObject().put("_id", gid).put("type", type);
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(GroupDB.class, group));
        GroupUserCollection collection = new GroupUserCollection();
        collection.setDelegate(() -> refreshes++);
        collection.setQueryStateDelegate(states::add);
        collection.setupAndLoadInitialDataForGroup(realm.where(GroupDB.class).equalTo("_id", gid).findFirst());
        return collection;
    }

    /**
     * Because the write is an upsert, calling user again with the same id returns the same stored
     * row.
     */
    private static UserDB user(String id) throws Exception {
        Realm realm = RealmLogger.getInstance();
        JSONObject user = new JSONObject().put("_id", id);
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(UserDB.class, user));
        return realm.where(UserDB.class).equalTo("_id", id).findFirst();
    }

    // GTC-06: the group's members come from the server; adding and removing one goes through it too.
    @Test
    public void loadsAddsAndRemovesMembers() throws Exception {
        GroupUserCollection collection = collection("g2", "private");
        Waits.until(() -> states.contains(QueryState.NotQuerying));
        // Querying is posted first, and NotQuerying follows when the reply arrives.
        assertEquals(QueryState.Querying, states.get(0));
        assertEquals(2, collection.userCount());
        assertEquals(1, refreshes);
        assertTrue(collection.isMember(user("u2")));

        AtomicReference<Boolean> added = new AtomicReference<>();
        // Only the success flag is kept; a null reference means the reply has not arrived yet,
        // which is what the wait polls.
        collection.addUser("g2", user("u3"), (success, error) -> added.set(success));
        Waits.until(() -> added.get() != null);
        assertTrue(added.get());
        assertEquals(3, collection.userCount());
        // The added member appears as the third entry, at index 2.
        assertEquals("Bob", collection.userForIndex(2).getFirstname());

        AtomicReference<Boolean> removed = new AtomicReference<>();
        collection.removeUser("g2", user("u1"), (success, error) -> removed.set(success));
        Waits.until(() -> removed.get() != null);
        assertTrue(removed.get());
        assertEquals(2, collection.userCount());
        assertEquals(false, collection.isMember(user("u1")));
    }

    @Test
    public void publicGroupsAreNeverQueried() throws Exception {
        GroupUserCollection collection = collection("g1", "public");
        // A public group posts no state to wait for, so the test sleeps a fixed 300 ms before
        // checking that nothing was posted and no members were loaded.
        Thread.sleep(300);
        assertTrue(states.isEmpty());
        assertEquals(0, collection.userCount());
    }

    @Test
    public void aRefusedRemovalReportsTheServersReason() throws Exception {
        GroupUserCollection collection = collection("g2", "private");
        Waits.until(() -> states.contains(QueryState.NotQuerying));
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The server refuses this removal: the callback gets false and a non-null message, and the
        // member count stays at 2.
        collection.removeUser("g2", user("u3"), (success, message) -> {
            result.set(success);
            error.set(message);
        });
        Waits.until(() -> result.get() != null);
        assertEquals(false, result.get());
        assertTrue(error.get() != null);
        assertEquals(2, collection.userCount());
    }
}
