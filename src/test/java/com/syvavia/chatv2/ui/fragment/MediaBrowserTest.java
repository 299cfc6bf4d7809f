/*
 * Tests the workspace media screen. setup syncs topic t30 "Photos" into g1 through RxEkoStream
 * against the StandInServer rule and posts image, video, file and text messages to t1 and t30.
 * Tests open a workspace, click its media link and build WorkspaceMediaActivity from the intent
 * that click started. They read the two MediaFragment pages from the pager adapter: page 0 for
 * media, page 1 for files. Assertions cover row counts, the topic selector label "name (count)"
 * and the topic picker dialog.
 */
package com.syvavia.chatv2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceMediaActivity;
import com.syvavia.Group.WorkspaceTopicsTest;
import com.syvavia.Home.HomeTab;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.chatv2.ui.adapter.ThreadMediaPagerAdapter;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * These three fields are null until openMedia sets them.
     */
    private ThreadMediaPagerAdapter adapter;
    private MediaFragment media;
    private MediaFragment files;

    @Before
    public void groupWithMedia() {
        // A new Realm name per test keeps earlier tests' topics and messages out.
        RealmLogger.config = new RealmConfiguration.Builder().name("media-" + System.nanoTime()).build();
        Map<String, Object> topic = new HashMap<>();
        topic.put("_id", "t30");
        topic.put("gid", "g1");
        topic.put("name", "Photos");
        // blockingGet waits for the server's answer, so t30 exists before messages are posted to
        // it.
        RxEkoStream.INSTANCE.send(ThreadRequestAction.SYNC, topic).blockingGet();
        // Expected totals: a.png, b.mp4 and c.png make 3 media; d.pdf makes 1 file; the text
        // message counts on neither page.
        post("t1", "a.png", "image");
        post("t1", "b.mp4", "video");
        post("t30", "c.png", "image");
        post("t1", "d.pdf", "file");
        post("t1", "hello", "text");

    }

    /** Home → General's row → the workspace's media link. */
    private void openFromHome() throws Exception {
        openMedia(WorkspaceTopicsTest.openGeneral());
    }

    /** The workspace's media link. */
    private void openMedia(WorkspaceActivity workspace) {
        ((ViewGroup) workspace.findViewById(R.id.workspace_link_container)).getChildAt(1).performClick();
        // Robolectric only records the started intent, so the media activity is built from it by
        // hand.
        WorkspaceMediaActivity screen = Robolectric.buildActivity(WorkspaceMediaActivity.class, shadowOf(workspace).getNextStartedActivity()).setup().get();
        adapter = (ThreadMediaPagerAdapter) ((ViewPager) screen.findViewById(R.id.workspace_pager)).getAdapter();
        HomeTab.layout(screen.getWindow().getDecorView());
        // Page 0 is "Photos & Videos" and page 1 holds files, as
        // pagesShowTheGroupsMediaOfTheirKind asserts.
        media = (MediaFragment) adapter.getItem(0);
        files = (MediaFragment) adapter.getItem(1);
    }

    private static void post(String tid, String data, String type) {
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, tid, data, type).blockingGet();
    }

    /**
     * requireView throws if the page's view has not been created yet.
     */
    private static String selector(Fragment page) {
        return ((TextView) page.requireView().findViewById(R.id.media_thread_selector)).getText().toString();
    }

    private static int rows(Fragment page) {
        return ((RecyclerView) page.requireView().findViewById(R.id.media_list)).getAdapter().getItemCount();
    }

    // PCR-14: a workspace's media link opens its pages; each shows the group's media of its kind with the group's count of it.
    @Test
    public void pagesShowTheGroupsMediaOfTheirKind() throws Exception {
        openFromHome();
        assertEquals("Photos & Videos", adapter.getPageTitle(0));
        // Counts arrive asynchronously, so both pages are polled together.
        GroupActionsTest.await(() -> rows(media) == 3 && rows(files) == 1);
        GroupActionsTest.await(() -> selector(media).equals("All topics (3)") && selector(files).equals("All topics (1)"));
    }

    // PCR-14: a topic picked in the topic list narrows both pages to that topic; a page left without media says so.
    @Test
    public void pickingATopicNarrowsBothPages() throws Exception {
        openFromHome();
        GroupActionsTest.await(() -> selector(media).equals("All topics (3)"));
        media.requireView().findViewById(R.id.media_thread_selector).performClick();
        // Idling the main looper lets the picker dialog show before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView topics = picker.getListView();
        // Three rows: "All topics" and the group's two topics.
        GroupActionsTest.await(() -> topics.getAdapter().getCount() == 3);
        assertEquals("All topics (3)", ((TextView) topics.getAdapter().getView(0, null, topics)).getText().toString());

        // The two topic rows may come in either order, so the Photos row is found by its prefix at
        // index 1 or 2.
        int photos = ((TextView) topics.getAdapter().getView(1, null, topics)).getText().toString().startsWith("Photos") ? 1 : 2;
        assertEquals("Photos (1)", ((TextView) topics.getAdapter().getView(photos, null, topics)).getText().toString());
        topics.performItemClick(null, photos, photos);

        // Photos holds only c.png, so media narrows to 1 and files to 0.
        GroupActionsTest.await(() -> rows(media) == 1 && rows(files) == 0);
        GroupActionsTest.await(() -> selector(media).equals("Photos (1)") && selector(files).equals("Photos (0)"));
        assertEquals(View.GONE, media.requireView().findViewById(R.id.media_empty).getVisibility());
        // The empty files page shows its empty view with "No files yet".
        assertEquals(View.VISIBLE, files.requireView().findViewById(R.id.media_empty).getVisibility());
        assertEquals("No files yet", ((TextView) files.requireView().findViewById(R.id.empty_stage_msg)).getText().toString());
    }

    // PCR-14: a topic the workspace listed and that then went at the server gets no counts from it; picked in the topic
    // list, it titles the list when opened again with its name and 0, as its row counts it.
    @Test
    public void aPickedTopicWithoutCountsTitlesTheListWithZero() throws Exception {
        // The workspace must list Photos before t30 is deleted at the server, so the picker still
        // offers it.
        WorkspaceActivity workspace = WorkspaceTopicsTest.openGeneral();
        Waits.until(() -> WorkspaceTopicsTest.topic(workspace.findViewById(R.id.workspace_topics), "Photos") != null);
        RxEkoStream.INSTANCE.send(ThreadRequestAction.DELETE, "t30").blockingGet();
        openMedia(workspace);
        media.requireView().findViewById(R.id.media_thread_selector).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView topics = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int photos = ((TextView) topics.getAdapter().getView(1, null, topics)).getText().toString().startsWith("Photos") ? 1 : 2;
        // The deleted topic gets no counts, and its row shows 0.
        assertEquals("Photos (0)", ((TextView) topics.getAdapter().getView(photos, null, topics)).getText().toString());
        topics.performItemClick(null, photos, photos);

        // Reopening the picker checks that the picked topic now titles the dialog.
        media.requireView().findViewById(R.id.media_thread_selector).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // getText returns a CharSequence, so contentEquals compares it with the expected text.
        GroupActionsTest.await(() -> "Photos (0)".contentEquals(((TextView) picker.findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
    }
}
