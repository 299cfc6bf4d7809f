/*
 * Tests of ThreadListPresenter run against the server rule, with a Realm whose name is new for
 * each test. Topics and archive states are sent through RxEkoStream before any presenter starts.
 * Each presenter gets a Shown view and a retained RxFragment as its lifecycle, and init is given
 * the group and whether the list is the archived one. The assertions read the row count taken from
 * the dispatched diff results, the empty flag, the general topic's unread count and the topics
 * stored in Realm.
 */
package com.syvavia.chatv2.presenter;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.chatv2.collection.ThreadCollection;
import com.syvavia.chatv2.view.ThreadListView;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.transport.StandInServer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadListPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Acts as both the view and the diff callback: updateTopicListView dispatches each DiffResult
     * back to this object, so rows is the net sum of inserted minus removed items.
     */
    static class Shown implements ThreadListView, ListUpdateCallback {
        int rows;
        /**
         * Null until showEmptyStage is called, so the tests tell "never reported" apart from
         * false.
         */
        Boolean empty;
        /**
         * -1 means updateGeneralTopicUnreadCount was never called; the first test expects it to
         * have been called with 0.
         */
        int generalUnread = -1;

        public void initTopicList(ThreadCollection collection) {}
        public void updateTopicListView(DiffUtil.DiffResult diffResult) { diffResult.dispatchUpdatesTo(this); }
        public void updateGeneralTopicUnreadCount(int count) { generalUnread = count; }
        public void showEmptyStage(boolean empty) { this.empty = empty; }
        public void onInserted(int position, int count) { rows += count; }
        public void onRemoved(int position, int count) { rows -= count; }
        public void onMoved(int fromPosition, int toPosition) {}
        public void onChanged(int position, int count, Object payload) {}
    }

    /**
     * Public and static with an implicit no-argument constructor, as the fragment manager requires
     * of fragment classes it may recreate.
     */
    public static class Lifecycle extends RxFragment {
    }

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("topics-" + System.nanoTime()).build();
    }

    /**
     * commitNow attaches the fragment at once, so its lifecycle is running when the presenter gets
     * it; MediaPresentersTest also uses this helper.
     */
    static RxFragment lifecycle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RxFragment fragment = new Lifecycle();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "lifecycle").commitNow();
        return fragment;
    }

    /**
     * The "type" key is left out when type is null, so the sync sends no type at all instead of a
     * null value.
     */
    private static void sync(String id, String gid, String name, String type) {
        Map<String, Object> thread = new HashMap<>();
        thread.put("_id", id);
        thread.put("gid", gid);
        thread.put("name", name);
        if (type != null) thread.put("type", type);
        // blockingGet waits for the sync reply, so the topic exists before any presenter starts.
        RxEkoStream.INSTANCE.send(ThreadRequestAction.SYNC, thread).blockingGet();
    }

    private static ThreadDB stored(String id) {
        // Returns null when no topic with that id is stored.
        return RealmLogger.getInstance().where(ThreadDB.class).equalTo("_id", id).findFirst();
    }

    // PCR-13: the topic list fetches the group's topics, stores them and shows them; the general discussion is left out.
    @Test
    public void showsTheGroupsTopicsWithoutTheGeneralDiscussion() throws Exception {
        sync("t10", "g1", "Plans", null);
        // t11 has type "discussion", which marks it as the general discussion that the list leaves
        // out of its rows.
        sync("t11", "g1", "General", "discussion");
        Shown shown = new Shown();
        new ThreadListPresenter(shown, lifecycle()).init("g1", false);

        GroupActionsTest.await(() -> shown.rows == 2);
        assertEquals(Boolean.FALSE, shown.empty);
        assertEquals(0, shown.generalUnread);
        assertEquals("Plans", stored("t10").getName());
        // The general discussion is stored with its type even though it is not shown as a row.
        assertEquals("discussion", stored("t11").getType());
    }

    // PCR-13: an archived topic shows only in the archived list; with none left the open list shows its empty state.
    @Test
    public void archivedTopicsShowOnlyInTheArchivedList() throws Exception {
        RxEkoStream.INSTANCE.send(ThreadRequestAction.SET_ARCHIVE_STATE, "t1", true).blockingGet();
        Shown archived = new Shown();
        // The second argument is true, so this presenter lists only archived topics, and t1 is
        // expected as its single row.
        new ThreadListPresenter(archived, lifecycle()).init("g1", true);
        GroupActionsTest.await(() -> archived.rows == 1);

        Shown open = new Shown();
        new ThreadListPresenter(open, lifecycle()).init("g1", false);
        // The test waits for the empty state, then checks that no rows were added to the open
        // list.
        GroupActionsTest.await(() -> Boolean.TRUE.equals(open.empty));
        assertEquals(0, open.rows);
    }
}
