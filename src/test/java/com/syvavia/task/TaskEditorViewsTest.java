/*
 * Builds TaskSubtaskView and TaskAttachmentView inside a bare lifecycle-aware activity and drives
 * them as a user would: typing checklist lines, opening a view-only task, deleting attachments and
 * pressing add. One helper loads a task before binding the checklist view to its id. The other
 * writes attachment rows to Realm and hands them to the attachment view. Each test first signs in
 * as u1 and gets a new host activity for the views to live in.
 */
package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.CheckListItemDB;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskAttachmentDB;
import com.syvavia.task.ui.TaskAttachmentView;
import com.syvavia.task.ui.TaskSubtaskView;
import com.syvavia.transport.StandInServer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskEditorViewsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * A concrete activity type for Robolectric to build; it adds nothing to RxAppCompatActivity.
     */
    public static class Host extends RxAppCompatActivity {
    }

    private RxAppCompatActivity host;
    /**
     * Collects each checklist the view reports through the listener.
     */
    private final List<List<CheckListItemDB>> updates = new ArrayList<>();
    private final TaskSubtaskView.TaskSubtaskViewListener listener = new TaskSubtaskView.TaskSubtaskViewListener() {
        @Override public void onSubtaskUpdated(List<CheckListItemDB> subtasks) { updates.add(subtasks); }
        @Override public void onSubtaskEditing() { }
    };

    @Before
    public void signIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private TaskSubtaskView subtasks(String taskId, boolean viewOnly) throws Exception {
        // Awaits the load before init, so the task row is in place when the view is bound to its
        // id.
        TaskJobsTest.await(Task.get(EkoSpiceManager.get(), taskId));
        TaskSubtaskView view = new TaskSubtaskView(host);
        view.init(listener, taskId, viewOnly);
        host.setContentView(view);
        return view;
    }

    // TASK-07: a new task's checklist collects the typed lines; a new line commits the field without its line breaks.
    @Test
    public void createModeCollectsTypedItems() {
        // Built without a task id, which leaves the view in create mode.
        TaskSubtaskView view = new TaskSubtaskView(host);
        host.setContentView(view);
        view.init(listener);
        EditText field = view.findViewById(R.id.task_add_checklist_edittext);

        // Text containing a line break commits the line with the breaks removed, so buy, newline,
        // milk becomes buymilk and the field empties.
        field.setText("buy\nmilk");
        // Whitespace plus a newline commits nothing, so the list still holds one item and the
        // field ends empty.
        field.setText("   \n");

        assertTrue(view.isCreateMode());
        assertEquals(Arrays.asList("buymilk"), view.getChecklistStrings());
        assertEquals("", field.getText().toString());
    }

    // TASK-07 rules: view only hides the add field, and an empty checklist hides the whole view.
    @Test
    public void viewOnlyRules() throws Exception {
        // The test expects t2 to have no checklist items, so in view-only mode the whole view
        // should go to GONE.
        TaskSubtaskView view = subtasks("t2", true);
        // Polls, since the view may only hide after it has read the task.
        Waits.until(() -> view.getVisibility() == View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.task_add_checklist_edittext).getVisibility());
    }

    private TaskAttachmentView attachments(String taskId, String... ids) throws Exception {
        // Attaches the view to the host, then sets the activity and the task id. After that it
        // writes one TaskAttachmentDB row per id in a single Realm transaction and passes the
        // resulting rows in.
        TaskAttachmentView view = new TaskAttachmentView(host);
        host.setContentView(view);
        view.setActivity(host);
        view.setTaskId(taskId);
        List<TaskAttachmentDB> list = new ArrayList<>();
        RealmLogger.getInstance().executeTransaction(r -> {
            // Each row carries only an _id.
            for (String id : ids) list.add(r.createOrUpdateObjectFromJson(TaskAttachmentDB.class, new JSONObject(java.util.Collections.singletonMap("_id", id))));
        });
        view.updateTaskAttachments(list);
        return view;
    }

    private static RecyclerView grid(TaskAttachmentView view) {
        return view.findViewById(R.id.task_add_attachment_recyclerview);
    }

    // TASK-08 rule: without a task the attachment goes at once; with six the add text opens nothing.
    @Test
    public void localDeleteAndTheLimitOfSix() throws Exception {
        // With NO_TASK_ID the attachments belong to no task yet, which is the case where a delete
        // removes a row at once.
        TaskAttachmentView view = attachments(Task.NO_TASK_ID, "a1", "a2", "a3", "a4", "a5", "a6");
        // Camera and storage are granted up front, so no permission request stands before the
        // dialog the last step waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Waits until the grid holds all six rows.
        Waits.until(() -> grid(view).getChildCount() == 6);

        // At six attachments the add click must open nothing: after the looper runs, no fragment
        // exists under the dialog's tag.
        view.findViewById(R.id.task_add_attachment_add_textview).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.CAMERA_GALLERY_DIALOG"));

        // Deletes the first row through its own delete button, and the adapter count falls to five
        // at once.
        grid(view).getChildAt(0).findViewById(R.id.task_attachment_delete).performClick();
        assertEquals(5, grid(view).getAdapter().getItemCount());
        view.findViewById(R.id.task_add_attachment_add_textview).performClick();
        // With five, the same click opens the dialog, found by the same tag.
        Waits.until(() -> host.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.CAMERA_GALLERY_DIALOG") != null);
    }
}
