/*
 * Tests the collections that fill the local Realm from server replies: a group's threads, a
 * thread's unlock comments, the account's contacts and message search. await polls a condition
 * while draining the Robolectric main looper, because server replies and Realm change
 * notifications arrive through it. realmWithGroup gives each test a Realm that holds the named
 * group and no threads or messages. Tests that register this object on a queryStateEventBus
 * collect every posted QueryState in states through onEvent. The other test classes reuse await
 * and realmWithGroup.
 */
package com.syvavia.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syvavia.App.RealmLogger;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * JUnit wraps every test in the StandInServer rule; the thread names, unread sums, refusals
     * and search matches below depend on what it serves.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper on each pass so queued
     * callbacks run. It returns without failing when time runs out, so the assertions that follow
     * report the failure. The final idle runs work queued by the last change.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Deletes all ThreadDB and MessageDB rows so rows from earlier tests don't change the counts,
     * then upserts a GroupDB that has only the given id; an existing group with that id is updated
     * rather than duplicated.
     */
    public static Realm realmWithGroup(String gid) {
        Realm realm = RealmLogger.getInstance();
        realm.executeTransaction(r -> {
            r.delete(ThreadDB.class);
            r.delete(MessageDB.class);
            r.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject(java.util.Collections.singletonMap("_id", gid)));
        });
        return realm;
    }

    /**
     * Filled by onEvent in posting order; tests read the last entry as the latest state.
     */
    public final List<QueryState> states = new ArrayList<>();

    /**
     * The event bus delivers each QueryState here once a test has called register(this).
     */
    public void onEvent(QueryState state) {
        states.add(state);
    }

    // GTC-01: the group's topics come from the server into the live list; the group gets the unread sum.
    @Test
    public void loadsTheFirstPageAndSumsUnreads() throws Exception {
        Realm realm = realmWithGroup("g1");
        ThreadCollection threads = new ThreadCollection(realm);
        threads.queryStateEventBus.register(this);
        threads.setupAndLoadInitialDataWithGroup("g1");
        // Waits on both the thread count and the group's unread sum, because the sum is written to
        // the group separately from the thread list.
        await(() -> threads.threadCount() == 1 && realm.where(GroupDB.class).equalTo("_id", "g1").findFirst().getUnreadCount() == 2);

        assertEquals("Welcome", threads.threadForIndex(0).getName());
        assertEquals(2, realm.where(GroupDB.class).equalTo("_id", "g1").findFirst().getUnreadCount());
        // After the first page the last posted state is NoItems, and loading older threads posts
        // nothing more, so states still holds 2 entries.
        assertEquals(QueryState.NoItems, states.get(states.size() - 1));
        threads.loadMoreOldThreads();
        assertEquals(2, states.size());
    }

    // GTC-03: a deleted topic leaves the list; a refusal of the server is shown in the error dialog.
    @Test
    public void deletingRemovesTheTopicOrShowsTheRefusal() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Realm realm = realmWithGroup("g1");
        // A second group is stored so that one collection deletes a thread the server allows and
        // the other deletes one it refuses.
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject(java.util.Collections.singletonMap("_id", "g2"))));
        ThreadCollection mine = new ThreadCollection(realm);
        mine.setupAndLoadInitialDataWithGroup("g1");
        ThreadCollection theirs = new ThreadCollection(realm);
        theirs.setupAndLoadInitialDataWithGroup("g2");
        await(() -> mine.threadCount() == 1 && theirs.threadCount() == 1);

        // Both deletes are issued before waiting; the wait ends only when this group's thread is
        // gone and the error dialog has been added.
        mine.deleteThread("t1", activity.getSupportFragmentManager());
        theirs.deleteThread("t2", activity.getSupportFragmentManager());
        await(() -> mine.threadCount() == 0 && activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG) != null);

        assertEquals(0, mine.threadCount());
        // The refused delete leaves the other group's thread in place.
        assertEquals(1, theirs.threadCount());
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG)).getDialog();
        assertEquals("You cannot delete this thread", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    // GTC-09: an unlock topic's comments come from the server; other messages of the topic are left out.
    @Test
    public void loadsTheUnlockComments() throws Exception {
        Realm realm = realmWithGroup("g1");
        // Two unlock messages are created in t1, each blocking until the server replies, so both
        // exist before the collection loads.
        RxEkoStream.INSTANCE.send(() -> "message.create", "t1", "First idea", "unlock").blockingGet();
        RxEkoStream.INSTANCE.send(() -> "message.create", "t1", "Second idea", "unlock").blockingGet();
        UnlockCommentCollection comments = new UnlockCommentCollection(realm, "t1");
        comments.setupAndLoadInitialDataWithThread("created");
        await(() -> comments.messageCount() == 2);

        // The later of the two messages comes first, at index 0.
        assertEquals("Second idea", comments.messageForIndex(0).getData());
        assertEquals(2, comments.count());
    }

    // GTC-05: the network's contacts page into the account's contact list, ending with a short page.
    @Test
    public void pagesTheNetworkContacts() throws Exception {
        Realm realm = realmWithGroup("g1");
        // An AccountDB with uid u1 is stored because the contact list is loaded for the account.
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(AccountDB.class, new JSONObject(java.util.Collections.singletonMap("uid", "u1"))));
        UserCollection users = new UserCollection();
        users.queryStateEventBus.register(this);
        users.setupAndLoadInitialData(realm);
        await(() -> users.userCount() == 2);

        assertEquals("Ann", users.userForIndex(0).getFirstname());
        assertEquals("Bob", users.userForIndex(1).getFirstname());
        // Paging continues after the two users appear, so the test waits separately for
        // NoMoreOldItems, which the short final page posts.
        await(() -> states.get(states.size() - 1) == QueryState.NoMoreOldItems);
        assertEquals(QueryState.NoMoreOldItems, states.get(states.size() - 1));
    }

    // GTC-08: server matches are stored and reported with their topic, group and neighbours; a repeat is served from the cache.
    @Test
    public void searchesMessagesAtTheServer() throws Exception {
        // realmWithGroup already removed threads and messages; deleting every group too means the
        // thread and group reported with the match must come from the search reply.
        Realm realm = realmWithGroup("g9");
        realm.executeTransaction(r -> r.delete(GroupDB.class));
        MessageSearchResults search = new MessageSearchResults();
        List<List<MessageSearchResults.SearchResult>> reports = new ArrayList<>();
        MessageSearchResults.SearchResultCallback callback = new MessageSearchResults.SearchResultCallback() {
            @Override
            public void progress(String term, ArrayList<MessageSearchResults.SearchResult> results, boolean done) {
                reports.add(results);
            }
        };
        // An empty term produces an empty report, which becomes the first entry of reports.
        search.performSearch("", null, callback);
        search.performSearch("hello", null, callback);
        await(() -> reports.size() == 2);

        assertTrue(reports.get(0).isEmpty());
        MessageSearchResults.SearchResult found = reports.get(1).get(0);
        assertEquals("Hello everyone", found.message.getData());
        assertEquals("Welcome", found.thread.getName());
        assertEquals("General", found.group.getName());
        assertEquals("Hi Ann", found.messageAfter.getData());
        // The repeated term is reported before any await (size 3 right after the call) and with
        // the same list object, so it comes from the cache and not from a new request.
        search.performSearch("hello", null, callback);
        assertEquals(3, reports.size());
        assertTrue(reports.get(2) == reports.get(1));
    }
}
