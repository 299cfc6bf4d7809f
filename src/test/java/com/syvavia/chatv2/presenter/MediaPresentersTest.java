/*
 * Tests of the media presenters run against the server rule, with a Realm whose name is new for
 * each test. The ThreadMediaPresenter tests record every loading-indicator change in a Loading
 * view. They count how often each page load showed and hid the indicator, including when a page
 * fails. The MediaPresenter test stores a topic that has no media counts and records each call the
 * presenter makes on its MediaView as a string. It then checks the order and content of those
 * calls after the topic is selected.
 */
package com.syvavia.chatv2.presenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.view.MediaView;
import com.syvavia.chatv2.view.ThreadMediaView;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.rxlifecycle.extension.ViewKt;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPresentersTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Records each showLoadingStage value in the order it came; updateView is ignored, so only the
     * loading sequence is checked.
     */
    static class Loading implements ThreadMediaView {
        final List<Boolean> shown = new ArrayList<>();

        public void showLoadingStage(boolean loading) { shown.add(loading); }
        public void updateView(List<MessageDB> mediaMessages) {}

        /**
         * Counts entries equal to the given value; for [true, false, true, false], count(true) is
         * 2.
         */
        long count(boolean value) { return shown.stream().filter(v -> v == value).count(); }
    }

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("media-rules-" + System.nanoTime()).build();
    }

    /**
     * Binds the presenter to group g1, the given thread and MediaType.MEDIA, with a lifecycle
     * taken from a plain View.
     */
    private static ThreadMediaPresenter presenter(Loading view, String threadId) {
        ThreadMediaPresenter presenter = new ThreadMediaPresenter(view, ViewKt.lifecycleProviderFromView(new View(RuntimeEnvironment.getApplication())));
        presenter.init("g1", threadId, MediaType.MEDIA);
        return presenter;
    }

    // PCR-14: loading a page also loads the pages before it that were never asked for (page 0 aside), once each.
    @Test
    public void aPageBringsTheMissingPagesBeforeIt() throws Exception {
        Loading view = new Loading();
        ThreadMediaPresenter presenter = presenter(view, "t1");
        presenter.load(3);
        presenter.calculatePage(45);
        // Each page load adds one true and one false, so three hides with three shows means three
        // pages were loaded and none was loaded twice.
        GroupActionsTest.await(() -> view.count(false) == 3);
        assertEquals(3, view.count(true));
    }

    // PCR-14: a failed page hides the loading indicator and may be asked for again.
    @Test
    public void aFailedPageHidesLoadingAndCanBeAskedAgain() throws Exception {
        Loading view = new Loading();
        // The thread id "nope" is one the test expects the server to fail on.
        ThreadMediaPresenter presenter = presenter(view, "nope");
        presenter.load(0);
        // A failed load still records two entries: the indicator shown, then hidden.
        GroupActionsTest.await(() -> view.shown.size() == 2);
        // Asking for the page again after the failure loads it again, which adds a second show and
        // hide.
        presenter.calculatePage(5);
        GroupActionsTest.await(() -> view.shown.size() == 4);
        assertEquals("[true, false, true, false]", view.shown.toString());
    }

    // PCR-14: a topic without media counts still shows its name and leaves the count as it was.
    @Test
    public void aTopicWithoutCountsShowsItsName() throws Exception {
        // try-with-resources closes this Realm instance once the topic is written.
        try (Realm realm = RealmLogger.getInstance()) {
            realm.executeTransaction(r -> {
                try {
                    // Only the id, group and name are stored, so the topic carries no media
                    // counts.
                    r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject("{_id: 't40', gid: 'g1', name: 'Local only'}"));
                } catch (Exception e) {
                    // The JSONObject constructor throws a checked JSONException, which the
                    // transaction lambda cannot throw, so it is wrapped in an unchecked exception.
                    throw new IllegalStateException(e);
                }
            });
        }
        List<String> shown = new ArrayList<>();
        // Each call is logged as a tagged string; presentThreadInfoList is not logged, so the
        // final list shows only the other four kinds of call.
        MediaView view = new MediaView() {
            public void setupMediaListView(String groupId, String threadId, MediaType mediaType) { shown.add("list " + threadId); }
            public void presentThreadInfoList(String groupId, MediaType mediaType, String currentThreadId, int groupMediaCount) {}
            public void setGroupMediaCount(int count) { shown.add("group " + count); }
            public void setThreadName(String name) { shown.add("name " + name); }
            public void setThreadMediaCount(int count) { shown.add("topic " + count); }
        };
        MediaPresenter presenter = new MediaPresenter(view, ThreadListPresenterTest.lifecycle());
        presenter.init("g1", MediaType.MEDIA);
        // Selection waits until the group count has been shown, so "group 0" comes first in the
        // log.
        GroupActionsTest.await(() -> shown.contains("group 0"));
        presenter.onThreadSelected("t40");
        GroupActionsTest.await(() -> shown.contains("name Local only"));
        // There is no "topic" entry, so setThreadMediaCount was never called for the topic without
        // counts.
        assertEquals("[group 0, list t40, name Local only]", shown.toString());
    }
}
