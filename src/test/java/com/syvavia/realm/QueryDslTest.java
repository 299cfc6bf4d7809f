/*
 * Checks the generated query builders against a new, empty Realm for each test: edits, filters,
 * sorting, live updates and the handling of empty results. Each test seeds rows as JSON through
 * store, then queries, edits or subscribes through CardDBGetter, ThreadDBGetter or GroupDBGetter.
 * An edit chain ends in execute(), whose observable emits the edited rows. On the test's main
 * thread that emission waits until the main looper is idled. On a worker thread the emission is
 * ready by the time blockingFirst returns. Live queries from getAsync emit again after a write
 * once the main looper runs.
 */
package com.syvavia.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.eko.Utils.RealmUtil;

import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryDslTest {

    @Before
    public void freshRealm() {
        // The name carries System.nanoTime(), so each test opens a Realm no earlier test has
        // written to. RealmLogger.config is static, and the code under test reaches the same
        // database through getConfig and getInstance.
        RealmLogger.config = new RealmConfiguration.Builder().name("dsl-" + System.nanoTime()).build();
    }

    /**
     * Writes all rows in one transaction. createOrUpdateObjectFromJson updates the stored row when
     * an _id already exists, so a repeated id merges into that row rather than adding one. The
     * rows use unquoted keys and single quotes, which org.json's lenient parser accepts.
     */
    private static void store(Class<? extends io.realm.RealmModel> type, String... rows) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            for (String row : rows) {
                realm.createOrUpdateObjectFromJson(type, new JSONObject(row));
            }
        });
    }

    // REALM-02: on the UI thread the edit is written after execute() returns; fields not set keep their values.
    @Test
    public void cardEditOnTheUiThreadUpdatesOnlyTheSetFields() {
        // c2 also matches status 'open' but is never edited; it checks that the edit touches only
        // rows that match _id c1.
        store(CardDB.class, "{_id:'c1',status:'open',priority:2,isFavorited:false}", "{_id:'c2',status:'open'}");

        TestObserver<List<CardDB>> edited = CardDBGetter.with()._idEqualTo("c1").edit()
                .setStatus("done").setIsFavorited(true).execute().test();
        // The test runs on the main looper, so execute() has queued the write and nothing has been
        // emitted yet.
        edited.assertNoValues();
        // Idling the main looper runs the queued write, which then emits the edited list and
        // completes.
        shadowOf(Looper.getMainLooper()).idle();

        edited.assertComplete();
        assertEquals(1, edited.values().get(0).size());
        assertEquals("done", edited.values().get(0).get(0).getStatus());
        CardDB c1 = CardDBGetter.with()._idEqualTo("c1").get();
        assertEquals("done", c1.getStatus());
        assertTrue(c1.getIsFavorited());
        // priority was not set in the edit, so the stored 2 survives.
        assertEquals(Integer.valueOf(2), c1.getPriority());
        assertEquals("open", CardDBGetter.with()._idEqualTo("c2").get().getStatus());
    }

    // REALM-02: off the UI thread the edit of every matching row is done before execute() returns.
    @Test
    public void archiveAllOffTheUiThreadSkipsTheExcludedIds() throws Exception {
        store(CardDB.class, "{_id:'c1',isArchived:false}", "{_id:'c2',isArchived:false}", "{_id:'c3',isArchived:true}");
        List<List<CardDB>> result = new ArrayList<>();

        // Runs execute() on a worker thread so the edit takes the off-UI path. join() makes the
        // worker's add to result visible to the assertions below.
        Thread worker = new Thread(() -> {
            CardDBGetter query = CardDBGetter.with().isArchivedEqualTo(false);
            // The return value is ignored, so the test relies on _idNotIn adding its filter to the
            // same builder that edit() then uses.
            query._idNotIn("c2");
            result.add(query.edit().setIsArchived(true).execute().blockingFirst());
        });
        worker.start();
        worker.join();

        // c1 and c2 match isArchived false and c3 does not; excluding c2 leaves only c1 to be
        // edited.
        assertEquals(1, result.get(0).size());
        assertEquals("c1", result.get(0).get(0).get_id());
        // After the edit, c2 is the only unarchived row, so the count is 1; with c2 excluded as
        // well, the count is 0.
        assertEquals(1, CardDBGetter.with().isArchivedEqualTo(false).count());
        assertEquals(0, CardDBGetter.with().isArchivedEqualTo(false)._idNotIn("c2").count());
    }

    // REALM-02: with no matching row nothing is written and the list is empty.
    @Test
    public void anEditWithNoMatchWritesNothing() throws Exception {
        List<List<ThreadDB>> result = new ArrayList<>();
        // No ThreadDB rows are seeded, so _id "none" matches nothing.
        Thread worker = new Thread(() -> result.add(ThreadDBGetter.with()._idEqualTo("none").edit().setArchived(true).execute().blockingFirst()));
        worker.start();
        worker.join();

        assertTrue(result.get(0).isEmpty());
        // The edit did not create a row for the unmatched id.
        assertNull(ThreadDBGetter.with()._idEqualTo("none").get());
    }

    // REALM-02 (query commands): the chat list query filters, sorts in call order and stays live.
    @Test
    public void groupListIsFilteredSortedAndLive() {
        // g1 and g2 pass the filter below. g3 is archived and g4's type "support" is not in the
        // list, so both are left out.
        store(GroupDB.class,
                "{_id:'g1',type:'public',isArchived:false,deleted:false,lastActivity:10,isPinned:true}",
                "{_id:'g2',type:'private',isArchived:false,deleted:false,lastActivity:30}",
                "{_id:'g3',type:'public',isArchived:true,deleted:false,lastActivity:20,isPinned:true}",
                "{_id:'g4',type:'support',isArchived:false,deleted:false,lastActivity:40}");
        Realm realm = RealmLogger.getInstance();
        GroupDBGetter query = GroupDBGetter.with().typeIn(new String[]{"public", "private"})
                .isArchivedEqualTo(false).deletedEqualTo(false).acceptEmpty();
        // The sort is added as a separate call on the same builder, after the filters.
        query.sortByLastActivity(Sort.DESCENDING);
        TestSubscriber<RealmResults<GroupDB>> groups = query.getAsync(realm).test();

        // Descending lastActivity puts g2 (30) ahead of g1 (10).
        assertEquals("g2", groups.values().get(0).get(0).get_id());
        assertEquals("g1", groups.values().get(0).get(1).get_id());
        // g5 matches the filter and has the highest lastActivity, 50. Its write reaches the
        // subscriber only after the looper is idled.
        store(GroupDB.class, "{_id:'g5',type:'public',isArchived:false,deleted:false,lastActivity:50}");
        shadowOf(Looper.getMainLooper()).idle();

        // The newest emission holds the result after g5 was stored.
        RealmResults<GroupDB> latest = groups.values().get(groups.valueCount() - 1);
        // The result holds three rows: g5 (50), g2 (30) and g1 (10).
        assertEquals(3, latest.size());
        assertEquals("g5", latest.get(0).get_id());
        // g1 and g3 are pinned, but g3 is archived, so only g1 counts.
        assertEquals(1, GroupDBGetter.with().isPinnedEqualTo(true).isArchivedEqualTo(false).deletedEqualTo(false).count());
        // getAsync was bound to this instance, so the test closes it itself.
        realm.close();
    }

    // REALM-02 (query commands): an empty result is emitted only after acceptEmpty().
    @Test
    public void emptyResultsWaitUnlessAccepted() {
        Realm realm = RealmLogger.getInstance();
        // Both queries look for threads of g1, but none are stored yet. strict should emit
        // nothing, while lenient should emit an empty list at once.
        TestSubscriber<RealmResults<ThreadDB>> strict = ThreadDBGetter.with().gidEqualTo("g1").getAsync(realm).test();
        TestSubscriber<RealmResults<ThreadDB>> lenient = ThreadDBGetter.with().gidEqualTo("g1").acceptEmpty().getAsync(realm).test();

        strict.assertNoValues();
        assertTrue(lenient.values().get(0).isEmpty());
        store(ThreadDB.class, "{_id:'t1',gid:'g1',name:'Welcome'}");
        shadowOf(Looper.getMainLooper()).idle();
        // The write of t1 is strict's first emission, so its first value holds the thread.
        assertEquals("Welcome", strict.values().get(0).first().getName());
        realm.close();
    }
}
