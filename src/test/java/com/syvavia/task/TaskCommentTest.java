package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.Eko;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskDB;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.Task2Parameter;
import com.syvavia.task.ui.TaskCommentChatRoomView;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCommentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // TASK-12: a comment sent from the task's comment room reaches the server, shows, and marks the comments read.
    @Test
    public void commentIsSentShownAndRead() throws Exception {
        com.syvavia.data.preferences.EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        Task2Parameter p = new Task2Parameter();
        p.dueDate = 77L;
        assertTrue(TaskJobsTest.await(Task.create(EkoSpiceManager.get(), p, false, true)));
        String taskId = RealmLogger.getInstance().where(TaskDB.class).equalTo("dueDate", 77L).findFirst().get_id();
        String room = TaskJobsTest.onServer(taskId).getString("commentGroupId");

        TaskCommentChatRoomView view = new TaskCommentChatRoomView(Eko.get());
        view.isCommentTab = true;
        view.with(taskId);
        view.subscribe(room);
        ViewGroup bar = (ViewGroup) view.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("first comment");
        bar.getChildAt(1).performClick();

        RecyclerView list = (RecyclerView) view.getChildAt(0);
        long end = System.currentTimeMillis() + 20000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        Thread.sleep(300);
        assertTrue(TaskJobsTest.onServer(taskId).getJSONArray("commentReadByList").toString().contains("u1"));
    }
}
