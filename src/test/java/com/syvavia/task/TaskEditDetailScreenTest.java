package com.syvavia.task;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.task.ui.activity.TaskEditDetailActivity;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskEditDetailScreenTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // TASK-04 / TASK-07: the task screen fetches its task and shows the checklist; ticking an item sends it.
    @Test
    public void taskScreenShowsAndTicksTheChecklist() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        TaskEditDetailActivity activity = Robolectric.buildActivity(TaskEditDetailActivity.class,
                new TaskEditDetailIntent(RuntimeEnvironment.getApplication(), "t1")).setup().get();
        RecyclerView items = activity.findViewById(R.id.task_add_checklist_recyclerview);

        Waits.until(() -> items.getChildCount() == 1);
        assertEquals("draft", ((CheckedTextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();

        Waits.until(() -> TaskJobsTest.onServerUnchecked("t1").optJSONArray("checklist").optJSONObject(0).optBoolean("done"));
    }

    // TASK-12: the task screen's comment room sends a comment to the task's comment group and shows it.
    @Test
    public void taskScreenSendsAComment() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        TaskEditDetailActivity activity = Robolectric.buildActivity(TaskEditDetailActivity.class,
                new TaskEditDetailIntent(RuntimeEnvironment.getApplication(), "t1")).setup().get();
        ViewGroup comments = activity.findViewById(R.id.task_edit_detail_comments);
        RecyclerView list = (RecyclerView) comments.getChildAt(0);
        ViewGroup bar = (ViewGroup) comments.getChildAt(1);
        Waits.until(() -> ((RecyclerView) activity.findViewById(R.id.task_add_checklist_recyclerview)).getChildCount() == 1);
        Thread.sleep(300);

        ((EditText) bar.getChildAt(0)).setText("on it");
        bar.getChildAt(1).performClick();

        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("tg1", RealmLogger.getInstance().where(MessageDB.class).equalTo("data", "on it").findFirst().getTid());
    }
}
