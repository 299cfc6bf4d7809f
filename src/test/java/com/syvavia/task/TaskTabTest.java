/*
 * Drives the home screen's Jobs tab and the task screens it leads to end to end, checking each UI
 * action against what the server rule holds afterwards. openTask is the shared way in: it opens
 * home, switches to Jobs, waits for a row by title, taps it and returns the detail screen once its
 * title matches. Server state is read back through onServer, which takes one array field of a
 * task, and found, which runs a task search through RxEkoStream and blocks for the answer. List
 * contents and server writes arrive asynchronously, so almost every action is followed by a wait
 * on its outcome.
 */
package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.NewGroup.GroupTaskAssigneeChooserActivity;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.presentation.home.recent.pager.RecentPagerAdapter;
import com.syvavia.task.ui.activity.TagChooserActivity;
import com.syvavia.task.ui.activity.TaskAssigneeDetailActivity;
import com.syvavia.task.ui.activity.TaskCreateUserPickerActivity;
import com.syvavia.task.ui.activity.TaskEditDetailActivity;
import com.syvavia.task.ui.activity.TaskLogActivity;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip.CallPeer;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The last wait makes the returned screen's title match the tapped row, so callers start from
     * a loaded task rather than just a started activity.
     */
    private static TaskEditDetailActivity openTask(String title) throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        RecyclerView tasks = HomeTab.tap(home, "Jobs").requireView().findViewById(R.id.task_list);
        Waits.until(() -> HomeTab.row(tasks, title) != null);
        HomeTab.row(tasks, title).performClick();
        TaskEditDetailActivity task = HomeTab.next(home, TaskEditDetailActivity.class);
        Waits.until(() -> title.contentEquals(task.getTitle()));
        return task;
    }

    // TASK-05: a long press on my own task's row deletes it at the server and takes it off the list.
    @Test
    public void aLongPressDeletesMyTask() throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        RecyclerView tasks = HomeTab.tap(home, "Jobs").requireView().findViewById(R.id.task_list);
        // The list fills from the server, so the row must be waited for before it can be pressed.
        Waits.until(() -> HomeTab.row(tasks, "Quarterly report") != null);

        HomeTab.row(tasks, "Quarterly report").performLongClick();

        // Two checks: the row leaves the list, and a server search for the title's first word
        // finds nothing, so the delete reached the server and not only the adapter.
        Waits.until(() -> HomeTab.row(tasks, "Quarterly report") == null);
        assertEquals(0, found("Quarterly").length());
    }

    /**
     * optJSONArray gives null when the key is missing or not an array, so callers that call
     * length() on the result depend on the task carrying that field.
     */
    private static JSONArray onServer(String taskId, String key) {
        return TaskJobsTest.onServerUnchecked(taskId).optJSONArray(key);
    }

    // TASK-02, TASK-04, TASK-07, TASK-12: a row of the Jobs tab opens its task: the comments so far come from the server, a
    // new one is sent and one the owner posts meanwhile shows; an item typed into the checklist is added at the server,
    // ticking it there marks it done, and a long press takes it off there.
    @Test
    public void aTaskOpensWithItsChecklistAndComments() throws Exception {
        TaskEditDetailActivity task = openTask("Order chairs");
        ViewGroup comments = task.findViewById(R.id.task_edit_detail_comments);
        // The comments view's first child is the comment list and its second the compose bar,
        // whose first child is the text field and second the send button; the test relies on this
        // child order.
        RecyclerView said = (RecyclerView) comments.getChildAt(0);
        Waits.until(() -> HomeTab.row(said, "Any colour but red") != null);
        ViewGroup bar = (ViewGroup) comments.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("Blue then");
        bar.getChildAt(1).performClick();
        Waits.until(() -> HomeTab.row(said, "Blue then") != null);
        // try-with-resources closes the second user's connection once the comment is posted; that
        // comment must then arrive through the screen that is already open.
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ann.rpc("message.create", "tg2", "Navy it is", "text");
        }
        Waits.until(() -> HomeTab.row(said, "Navy it is") != null);

        RecyclerView items = task.findViewById(R.id.task_add_checklist_recyclerview);
        ((EditText) task.findViewById(R.id.task_add_checklist_edittext)).setText("measure\n");
        // The adapter is kept so the next wait can require a new one: the row must come from the
        // list rebuilt after the server change, not from the locally typed entry.
        RecyclerView.Adapter<?> typed = items.getAdapter();
        Waits.until(() -> onServer("t2", "checklist").length() == 1);
        Waits.until(() -> items.getAdapter() != typed && HomeTab.row(items, "measure") != null);
        HomeTab.row(items, "measure").performClick();
        // The earlier wait made the checklist hold one entry, so optJSONObject(0) is present here.
        Waits.until(() -> onServer("t2", "checklist").optJSONObject(0).optBoolean("done"));
        // The row is looked up again before the cast because the list may rebind its rows between
        // lookups.
        Waits.until(() -> HomeTab.row(items, "measure") != null && ((CheckedTextView) HomeTab.row(items, "measure")).isChecked());
        HomeTab.row(items, "measure").performLongClick();
        Waits.until(() -> onServer("t2", "checklist").length() == 0);
    }

    // TASK-08, TASK-06, TASK-11, CON-02, TASK-09, TASK-10, TASK-01: on my own task I add two photos picked from the gallery and
    // delete one of the three (the grid and the reopened task keep two), and mark my status from the menu; the menu's screens list
    // the assignees (a row opens the profile; through the user picker one is removed and a colleague fetched from the network
    // added), the task's log, and its labels (one found, one created); the menu's edit sets the title and due date.
    @Test
    public void theTaskScreensMenuAndItsScreens() throws Exception {
        TaskEditDetailActivity task = openTask("Quarterly report");
        RecyclerView attachments = task.findViewById(R.id.task_add_attachment_recyclerview);
        // The task starts with one attachment from the server data; the loop adds two more,
        // reaching three.
        Waits.until(() -> attachments.getAdapter().getItemCount() == 1);
        // Camera and storage permissions are granted up front so the add button goes straight to
        // its chooser.
        shadowOf(task.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int added = 2; added <= 3; added++) {
            task.findViewById(R.id.task_add_attachment_add_textview).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Item 1 of the chooser dialog's list is the gallery entry used here; clicking it
            // starts the picker for a result.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
            File photo = new File(task.getCacheDir(), "photo" + added + ".png");
            Files.write(photo.toPath(), "png".getBytes());
            // Returns the written file's URI as the result of the activity the screen just
            // started, the way a gallery pick would.
            shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // A lambda can capture only an effectively final local, hence the copy: the first pass
            // waits for 2 attachments, the second for 3.
            int count = added;
            Waits.until(() -> onServer("t1", "attachments").length() == count && attachments.getAdapter().getItemCount() == count);
        }
        // Laying out the window gives the grid child views, so getChildAt(0) has a delete button
        // to click.
        HomeTab.layout(task.getWindow().getDecorView());
        attachments.getChildAt(0).findViewById(R.id.task_attachment_delete).performClick();
        Waits.until(() -> onServer("t1", "attachments").length() == 2);
        // Opening the task again from home shows the deletion persisted; the original grid must
        // also still show two.
        RecyclerView reopened = openTask("Quarterly report").findViewById(R.id.task_add_attachment_recyclerview);
        Waits.until(() -> reopened.getAdapter().getItemCount() == 2);
        assertEquals(2, attachments.getAdapter().getItemCount());

        shadowOf(task).clickMenuItem(R.id.action_task_status);
        Waits.until(() -> "todo".equals(onServer("t1", "assigneeDBs").optJSONObject(0).optString("status")));

        shadowOf(task).clickMenuItem(R.id.action_task_assignees);
        TaskAssigneeDetailActivity assignees = HomeTab.next(task, TaskAssigneeDetailActivity.class);
        RecyclerView people = assignees.findViewById(R.id.list);
        Waits.until(() -> HomeTab.row(people, "Ann Archer") != null && HomeTab.row(people, "Tess Tester") != null);
        // Tapping the recipient part of the assignee's row starts the profile screen with u2 as
        // its user id extra.
        HomeTab.row(people, "Ann Archer").findViewById(R.id.item_recipient).performClick();
        assertEquals("u2", shadowOf(assignees).getNextStartedActivity().getStringExtra(ContactProfileActivity.EXTRA_USER_ID));
        shadowOf(assignees).clickMenuItem(R.id.action_task_edit_assignees);
        TaskCreateUserPickerActivity picker = HomeTab.next(assignees, TaskCreateUserPickerActivity.class);
        RecyclerView offered = picker.findViewById(R.id.all_contacts_recycler_view);
        Waits.until(() -> HomeTab.row(offered, "Bob Baker") != null);
        // Tapping an offered contact selects them; the search then finds an existing assignee
        // whose result is tapped to drop them, and the done action on the search bar ends picking.
        HomeTab.row(offered, "Bob Baker").performClick();
        ((EditText) picker.findViewById(R.id.searchBar)).setText("ann");
        ((ViewGroup) picker.findViewById(R.id.contact_search_results_view)).getChildAt(0).performClick();
        ((EditText) picker.findViewById(R.id.searchBar)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The picker's outcome is handed back to the assignee screen before the waits below look
        // at the server and the list.
        HomeTab.result(assignees, picker);
        // After the update, the second entry of assigneeDBs must be the newly added u3.
        Waits.until(() -> "u3".equals(onServer("t1", "assigneeDBs").optJSONObject(1).optString("assigneeId")));
        Waits.until(() -> HomeTab.row(people, "Ann Archer") == null && HomeTab.row(people, "Bob Baker") != null);

        shadowOf(task).clickMenuItem(R.id.action_task_log);
        RecyclerView log = HomeTab.next(task, TaskLogActivity.class).findViewById(R.id.list);
        Waits.until(() -> log.getAdapter().getItemCount() == 5);

        shadowOf(task).clickMenuItem(R.id.action_task_labels);
        TagChooserActivity labels = HomeTab.next(task, TagChooserActivity.class);
        EditText search = labels.findViewById(R.id.tag_chooser_search);
        RecyclerView found = labels.findViewById(R.id.tag_chooser_list);
        // A partial query finds the existing label. A query with no match shows the create control
        // instead, and the label it creates must then be ticked too.
        search.setText("urg");
        Waits.until(() -> HomeTab.row(found, "Urgent") != null);
        HomeTab.row(found, "Urgent").performClick();
        search.setText("Later");
        Waits.until(() -> labels.findViewById(R.id.tag_chooser_create).isShown());
        labels.findViewById(R.id.tag_chooser_create).performClick();
        Waits.until(() -> HomeTab.row(found, "Later") != null);
        HomeTab.row(found, "Later").performClick();
        shadowOf(labels).clickMenuItem(R.id.action_done);
        // Both labels must reach the server and the chooser must finish on done; the existing
        // label stays first under id lbl1.
        Waits.until(() -> onServer("t1", "labels").length() == 2 && labels.isFinishing());
        assertEquals("lbl1", onServer("t1", "labels").optJSONObject(0).optString("labelId"));

        shadowOf(task).clickMenuItem(R.id.action_task_edit);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.task_title)).setText("Annual report");
        // The edit dialog's neutral button opens the date picker; idling the main looper lets that
        // dialog show before it is fetched as the latest one.
        edit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog due = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while joda's DateTime counts from 1, so month 0
        // here and month 1 below are the same month. The server must store the picked day at 23:59
        // local time.
        due.updateDate(2031, 0, 15);
        due.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> "Annual report".contentEquals(task.getTitle()));
        assertEquals(new DateTime(2031, 1, 15, 23, 59).getMillis(), TaskJobsTest.onServerUnchecked("t1").getLong("dueDate"));
    }

    // TASK-01, CORE-12: a chat's menu creates a task: the group's assignee chooser names it and picks who does it; the task is
    // created at the server in that chat, with its title and assignee. Without a title the chat says one is needed.
    @Test
    public void aChatsMenuCreatesATask() throws Exception {
        // A direct chat with u2 is created through the stream first, so the chats page has a row
        // to open.
        RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("type", "directV2"), new JSONArray().put("u2"), false).blockingGet();
        HomeActivity2 home = HomeTab.open().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // Waits for four pages and for the fragment at index 1, which holds the chat list, to have
        // a view.
        Waits.until(() -> pager.getAdapter().getCount() == 4 && ((RecentPagerAdapter) pager.getAdapter()).getItem(1).getView() != null);
        RecyclerView chats = ((RecentPagerAdapter) pager.getAdapter()).getItem(1).requireView().findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(chats, "Ann Archer") != null);
        RecentFragmentTest.row(chats, "Ann Archer").findViewById(R.id.list_item).performClick();
        ThreadActivity chat = HomeTab.next(home, ThreadActivity.class);

        // The first pass uses an empty title and the second a real one. Only the second may create
        // a task; the first must leave the error dialog on the chat.
        for (String title : new String[]{"", "Send the logo"}) {
            shadowOf(chat).clickMenuItem(R.id.action_create_task);
            GroupTaskAssigneeChooserActivity chooser = HomeTab.next(chat, GroupTaskAssigneeChooserActivity.class);
            RecyclerView members = chooser.findViewById(R.id.list);
            Waits.until(() -> HomeTab.row(members, "Ann Archer") != null && HomeTab.row(members, "Tess Tester") != null);
            ((EditText) chooser.findViewById(R.id.task_title)).setText(title);
            HomeTab.row(members, "Ann Archer").performClick();
            shadowOf(chooser).clickMenuItem(R.id.action_done);
            HomeTab.result(chat, chooser);
        }

        // Idling runs pending main-thread work so the error dialog from the empty title is
        // attached before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG));
        Waits.until(() -> found("logo").length() == 1);
        // The search must find exactly the one created task, whose first assignee is u2.
        assertEquals("u2", found("logo").getJSONObject(0).getJSONArray("assigneeDBs").getJSONObject(0).getString("assigneeId"));
    }

    /**
     * Sends a search for the text through RxEkoStream and blocks; the first result is cast to a
     * JSONArray of matching tasks.
     */
    private static JSONArray found(String text) {
        return (JSONArray) RxEkoStream.INSTANCE.send(TaskRequestAction.SEARCH, text).blockingGet().getResult1().get();
    }
}
