/*
 * Tests of the workspace screen's topic list: opening a topic, its images, the members and the
 * media, the unread summary in a topic's chat, archiving, unarchiving, deleting and renaming
 * through long-press menus. Topics are created and read back through RxEkoStream requests to the
 * server run by the rule. The static helpers openGeneral and topic are public so other tests can
 * reuse them; WorkspaceEngagementTest opens its workspace with openGeneral.
 */
package com.syvavia.Group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceMediaActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.Thread.ArchivedThreadActivity;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.member.view.activity.MemberActivity;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.recents.GroupControllerTest;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceTopicsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        // System.nanoTime gives each test its own Realm file name, so topics archived or renamed
        // by an earlier test are not read back from a shared file.
        RealmLogger.config = new RealmConfiguration.Builder().name("workspace-topics-" + System.nanoTime()).build();
    }

    /**
     * Builds home, waits until its recents list shows a "General" row, clicks it, then builds and
     * sets up the workspace from the intent that click made home start.
     */
    public static WorkspaceActivity openGeneral() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(recents, "General") != null);
        RecentFragmentTest.row(recents, "General").findViewById(R.id.list_item).performClick();
        // getNextStartedActivity takes the intent home recorded, so the workspace gets exactly the
        // extras home put in it.
        return Robolectric.buildActivity(WorkspaceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * A ListView makes its child views only during layout, so the list is measured and laid out at
     * 1000 by 3000 before scanning, and rows below that height are not found. It returns the first
     * child whose topic_name text matches exactly, or null. Children are the laid-out rows, not
     * adapter positions, so callers ask getPositionForView for the position.
     */
    public static View topic(ListView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.topic_name);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Sends a thread sync for a topic of group "g1" and blocks until the reply, so the topic is on
     * the server before any screen opens.
     */
    private static void addTopic(String id, String name) {
        Map<String, Object> topic = new HashMap<>();
        topic.put("_id", id);
        topic.put("gid", "g1");
        topic.put("name", name);
        RxEkoStream.INSTANCE.send(ThreadRequestAction.SYNC, topic).blockingGet();
    }

    /**
     * Waits for the confirmation dialog fragment, then idles the main looper so pending work runs
     * and the dialog exists before its positive button is clicked.
     */
    private static void confirm(androidx.fragment.app.FragmentActivity activity) throws Exception {
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog")).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // GTC-01, GTC-11, GTC-12: a workspace row opens its topics under the header; a topic, its image, the members and
    // the media link each open their screen.
    @Test
    public void workspaceListsItsTopicsAndOpensThem() throws Exception {
        // The image message is created in topic t1 before the workspace opens; its id is kept to
        // compare with the message id the preview click sends.
        String image = ((JSONObject) RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", "photo.png", "image").blockingGet().getResult1().get()).getString("_id");
        WorkspaceActivity workspace = openGeneral();
        ListView list = workspace.findViewById(R.id.workspace_topics);
        // The row can appear before its image strip has items, so the wait also needs the strip's
        // adapter to be non-empty.
        Waits.until(() -> topic(list, "Welcome") != null
                && ((RecyclerView) topic(list, "Welcome").findViewById(R.id.topic_images)).getAdapter().getItemCount() > 0);
        assertEquals("General", workspace.getTitle().toString());
        TextView members = ((ViewGroup) workspace.findViewById(R.id.workspace_link_container)).getChildAt(0).findViewById(R.id.view_workspace_link_textview);
        // The first link in the container shows the member count; "3 members" comes from the
        // server's data.
        Waits.until(() -> "3 members".contentEquals(members.getText()));

        View row = topic(list, "Welcome");
        // The click opens the topic's chat with t1 as its thread id.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent chat = shadowOf(workspace).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("t1", chat.getStringExtra(OpenThreadIntent.EXTRA_THREAD_ID));
        RecyclerView images = row.findViewById(R.id.topic_images);
        // Images is a RecyclerView that makes no child until laid out, so it gets a 600 by 200 box
        // before child 0 is clicked.
        images.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 600, 200);
        images.getChildAt(0).findViewById(R.id.image_preview).performClick();
        assertEquals(image, shadowOf(workspace).getNextStartedActivity().getStringExtra(OpenThreadIntent.EXTRA_MESSAGE_ID));

        ((View) members.getParent()).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(workspace).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) workspace.findViewById(R.id.workspace_link_container)).getChildAt(1).performClick();
        assertEquals(WorkspaceMediaActivity.class.getName(), shadowOf(workspace).getNextStartedActivity().getComponent().getClassName());
    }

    // PCR-12: a topic's chat tells of the unread messages in the workspace's other topics.
    @Test
    public void aTopicsChatSumsUpTheOtherTopics() throws Exception {
        // A second topic, Photos, lets its chat sum up the unread messages of the other topic,
        // Welcome; the text "2 new messages in 1 topic" comes from the server's data.
        addTopic("t30", "Photos");
        WorkspaceActivity workspace = openGeneral();
        ListView list = workspace.findViewById(R.id.workspace_topics);
        Waits.until(() -> topic(list, "Photos") != null && topic(list, "Welcome") != null);
        View row = topic(list, "Photos");
        list.performItemClick(row, list.getPositionForView(row), 0);
        ThreadActivity chat = Robolectric.buildActivity(ThreadActivity.class, shadowOf(workspace).getNextStartedActivity()).setup().get();
        TextView bar = chat.findViewById(R.id.chat_event_bar_persistent_textview);
        Waits.until(() -> "2 new messages in 1 topic".contentEquals(bar.getText()));
    }

    // GTC-02, GTC-03, GTC-04: a topic's long-press archives it; in the archived topics one is unarchived and one deleted.
    @Test
    public void topicsAreArchivedUnarchivedAndDeleted() throws Exception {
        addTopic("t30", "Photos");
        WorkspaceActivity workspace = openGeneral();
        ListView list = workspace.findViewById(R.id.workspace_topics);
        Waits.until(() -> topic(list, "Photos") != null && topic(list, "Welcome") != null);
        // Long-presses the row and picks the archive entry; the row leaves the list once archived.
        GroupControllerTest.chooseFromMenu(topic(list, "Photos"), workspace.getString(R.string.general_archive_topic));
        Waits.until(() -> topic(list, "Photos") == null);
        GroupControllerTest.chooseFromMenu(topic(list, "Welcome"), workspace.getString(R.string.general_archive_topic));
        Waits.until(() -> topic(list, "Welcome") == null);

        // The archived topics open from the workspace's options menu, and the screen is built from
        // the intent it started.
        shadowOf(workspace).clickMenuItem(R.id.action_workspace_archived);
        ArchivedThreadActivity archived = Robolectric.buildActivity(ArchivedThreadActivity.class, shadowOf(workspace).getNextStartedActivity()).setup().get();
        ListView archive = archived.findViewById(R.id.listView);
        Waits.until(() -> topic(archive, "Photos") != null && topic(archive, "Welcome") != null);
        GroupControllerTest.chooseFromMenu(topic(archive, "Welcome"), archived.getString(R.string.general_unarchive_topic));
        // Unarchiving must both drop Welcome from the archive and bring it back to the workspace
        // list, so the wait checks both lists.
        Waits.until(() -> topic(archive, "Welcome") == null && topic(list, "Welcome") != null);
        GroupControllerTest.chooseFromMenu(topic(archive, "Photos"), archived.getString(R.string.general_delete_topic));
        // Deleting asks for a confirmation first, so nothing is deleted until its positive button
        // is clicked.
        confirm(archived);
        Waits.until(() -> topic(archive, "Photos") == null);
        // The server marks the deleted topic with isDeleted rather than dropping it, and the
        // workspace list does not show it either.
        assertTrue(((JSONObject) RxEkoStream.INSTANCE.send(() -> "thread.get", "t30", new JSONObject()).blockingGet().getResult1().get()).optBoolean("isDeleted"));
        assertNull(topic(list, "Photos"));
    }

    // GTC-14, PCR-05: a topic's long-press renames it at the server and in the list.
    @Test
    public void aTopicIsRenamed() throws Exception {
        WorkspaceActivity workspace = openGeneral();
        ListView list = workspace.findViewById(R.id.workspace_topics);
        Waits.until(() -> topic(list, "Welcome") != null);
        GroupControllerTest.chooseFromMenu(topic(list, "Welcome"), workspace.getString(R.string.general_rename_topic));
        // The rename dialog is found by its "editName" tag; idling the looper after it appears
        // lets its dialog view exist before the field is set.
        Waits.until(() -> workspace.getSupportFragmentManager().findFragmentByTag("editName") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) workspace.getSupportFragmentManager().findFragmentByTag("editName");
        ((TextView) dialog.getDialog().findViewById(R.id.name)).setText("Hello all");
        dialog.getDialog().findViewById(R.id.saveButton).performClick();
        Waits.until(() -> topic(list, "Hello all") != null);
        // The list updates first; the server's stored name is then polled, since the rename
        // reaches it separately.
        Waits.until(() -> "Hello all".equals(((JSONObject) RxEkoStream.INSTANCE.send(() -> "thread.get", "t1", new JSONObject()).blockingGet().getResult1().get()).optString("name")));
    }
}
