package com.syvavia.task;

import static org.junit.Assert.assertEquals;

import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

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
}
