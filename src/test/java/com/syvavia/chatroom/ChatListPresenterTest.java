/*
 * Tests of the chat group list presenters, run against the server rule, check what the presenters
 * report to a recording view. Before each test the shared Realm configuration is replaced by one
 * with a new name. Each test builds a presenter with a Shown view and a lifecycle provider taken
 * from a plain View, then calls subscribe and load through start. The tests then check the ids and
 * the empty flag the presenter reported. The archiving test sends its request through RxEkoStream
 * before it starts either presenter.
 */
package com.syvavia.chatroom;

import static org.junit.Assert.assertEquals;

import android.view.View;


import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.chatroom.model.Type;
import com.syvavia.chatroom.presenter.ArchivedChatListPresenter;
import com.syvavia.chatroom.presenter.ChatListPresenter;
import com.syvavia.chatroom.view.ChatListView;
import com.syvavia.common.renderer.BaseRendererBuilder;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.rxlifecycle.extension.ViewKt;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatListPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Keeps only what the assertions read: the ids from the latest notifyDataSetChanged and the
     * last empty-state flag; the range callbacks do nothing, so they never change ids.
     */
    static class Shown implements ChatListView {
        List<String> ids = new ArrayList<>();
        /**
         * A Boolean rather than a boolean, so it stays null until setEmptyStateShown is called;
         * assertEquals(false, null) fails, so an unset flag fails the first test.
         */
        Boolean empty;

        public void inflateView() {}
        public void initRecyclerView() {}
        public void initEmptyView(Type type) {}
        /**
         * This getter and the four after it give the presenter fixed answers: WORKSPACE type, sort
         * by name, an empty excluded id and -1 for both minimum counts.
         */
        public Type getType() { return Type.WORKSPACE; }
        public SortBy getSortBy() { return SortBy.NAME; }
        public String getExcludedGroupId() { return ""; }
        public int getMinUserCount() { return -1; }
        public int getMinGroupUserCount() { return -1; }
        public BaseRendererBuilder<GroupDB> getRendererBuilder() { return null; }
        public void setEmptyStateShown(boolean isShown) { empty = isShown; }
        public void notifyDataSetChanged(List<GroupDB> data) {
            // Replaced rather than appended, so ids holds only the most recent full data set and
            // the size checks cannot pass on totals added up over several updates.
            ids = new ArrayList<>();
            for (GroupDB group : data) ids.add(group.get_id());
        }
        public void rangeInserted(int positionStart, int itemCount) {}
        public void rangeRemoved(int positionStart, int itemCount) {}
        public void moved(int fromPosition, int toPosition) {}
        public void rangeChanged(int positionStart, int itemCount, Object payload) {}
        public void setChanged() {}
    }

    @Before
    public void freshRealm() {
        // RealmLogger.config is a static field, so the nanoTime suffix gives each test its own
        // Realm file and no groups stored by one test show in the next.
        RealmLogger.config = new RealmConfiguration.Builder().name("chatlist-" + System.nanoTime()).build();
    }

    /**
     * Every test starts its presenter here, so subscribe always comes before load.
     */
    private static ChatListPresenter start(ChatListPresenter presenter) {
        presenter.subscribe();
        presenter.load();
        return presenter;
    }

    private static View view() {
        return new View(RuntimeEnvironment.getApplication());
    }

    // PCR-09: the list asks the server for the first page of its group types, stores it and shows it in its order.
    @Test
    public void showsTheServersGroupsInOrder() throws Exception {
        Shown shown = new Shown();
        start(new ChatListPresenter(shown, ViewKt.lifecycleProviderFromView(view())));

        GroupActionsTest.await(() -> shown.ids.size() == 2);
        // The expected order is the order the presenter reported, not the order of the ids.
        assertEquals("[g2, g1]", shown.ids.toString());
        assertEquals(false, shown.empty);
    }

    // PCR-09: an archived group leaves the list and shows in the archived list.
    @Test
    public void archivedGroupsMoveToTheArchivedList() throws Exception {
        // blockingGet waits for the archive reply before any presenter starts, so both lists load
        // after g1 is archived.
        RxEkoStream.INSTANCE.send(GroupRequestAction.ARCHIVE, "g1").blockingGet();
        Shown shown = new Shown();
        Shown archived = new Shown();
        start(new ChatListPresenter(shown, ViewKt.lifecycleProviderFromView(view())));
        start(new ArchivedChatListPresenter(archived, ViewKt.lifecycleProviderFromView(view())));

        // Both sizes are checked in one condition because the two presenters load on their own and
        // either may report first.
        GroupActionsTest.await(() -> archived.ids.size() == 1 && shown.ids.size() == 1);
        assertEquals("[g1]", archived.ids.toString());
        assertEquals("[g2]", shown.ids.toString());
    }
}
