package com.syvavia.scratch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.task.ui.activity.TaskEditDetailActivity;
import com.syvavia.task.ui.activity.TaskAssigneeDetailActivity;
import com.syvavia.task.ui.activity.TagChooserActivity;
import com.syvavia.task.ui.activity.TaskLogActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTaskTest {
    @Rule
    public final StandInServer server = new StandInServer();

    static JSONObject onServer(String id) {
        try {
            return (JSONObject) RxEkoStream.INSTANCE.send(TaskRequestAction.GET, id, false).blockingGet().getResult1().get();
        } catch (Exception e) { throw new AssertionError(e); }
    }

    @Test
    public void all() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        TaskEditDetailActivity activity = Robolectric.buildActivity(TaskEditDetailActivity.class,
                new TaskEditDetailIntent(RuntimeEnvironment.getApplication(), "t2")).setup().get();
        Waits.until(() -> "Order chairs".contentEquals(activity.getTitle()));
        ViewGroup comments = activity.findViewById(R.id.task_edit_detail_comments);
        RecyclerView list = (RecyclerView) comments.getChildAt(0);
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        // checklist
        EditText add = activity.findViewById(R.id.task_edit_detail_subtask).findViewById(R.id.task_add_checklist_edittext);
        add.setText("buy\n");
        Waits.until(() -> onServer("t2").optJSONArray("checklist").length() == 1);
        // status
        shadowOf(activity).clickMenuItem(R.id.action_task_status);
        Waits.until(() -> onServer("t2").optJSONArray("assigneeDBs").optJSONObject(0).optString("status").equals("done"));
        // assignees
        shadowOf(activity).clickMenuItem(R.id.action_task_assignees);
        Intent next = shadowOf(activity).getNextStartedActivity();
        TaskAssigneeDetailActivity assignees = Robolectric.buildActivity(TaskAssigneeDetailActivity.class, next).setup().get();
        RecyclerView al = assignees.findViewById(R.id.list);
        Waits.until(() -> al.getAdapter().getItemCount() == 1);
        al.measure(0,0); al.layout(0,0,100,1000);
        System.out.println("ASSIGNEE " + ((TextView) al.getChildAt(0).findViewById(android.R.id.text1)).getText());
        // log
        shadowOf(activity).clickMenuItem(R.id.action_task_log);
        TaskLogActivity log = Robolectric.buildActivity(TaskLogActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView ll = log.findViewById(R.id.list);
        Waits.until(() -> ll.getAdapter().getItemCount() >= 2);
        // labels
        shadowOf(activity).clickMenuItem(R.id.action_task_labels);
        TagChooserActivity labels = Robolectric.buildActivity(TagChooserActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) labels.findViewById(R.id.tag_chooser_search)).setText("urg");
        RecyclerView tl = labels.findViewById(R.id.tag_chooser_list);
        Waits.until(() -> tl.getAdapter().getItemCount() == 1);
        tl.measure(0,0); tl.layout(0,0,100,1000);
        tl.getChildAt(0).performClick();
        shadowOf(labels).clickMenuItem(R.id.action_done);
        Waits.until(() -> onServer("t2").optJSONArray("labels").length() == 1);
        Waits.until(labels::isFinishing);
    }
}
