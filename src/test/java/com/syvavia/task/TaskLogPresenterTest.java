package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskMetaDB;
import com.syvavia.task.presenter.TaskLogPresenter;
import com.syvavia.task.view.TaskLogView;
import com.syvavia.transport.StandInServer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskLogPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    public static class Host extends RxAppCompatActivity {
    }

    private final List<List<TaskMetaDB>> shown = new ArrayList<>();

    @Before
    public void signIn() {
        org.robolectric.Robolectric.setupContentProvider(com.syvavia.voip.internal.provider.ContextProvider.class);
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    // TASK-09: the log is marked read, its first page fetched and stored, and the view shows the stored entries.
    @Test
    public void showsTheTaskLog() throws Exception {
        TaskJobsTest.await(Task.addCheckListItem(EkoSpiceManager.get(), "t1", "print"));
        TaskJobsTest.await(Task.changeTaskStatus(EkoSpiceManager.get(), "t1", "done"));
        RxAppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        TaskLogView view = shown::add;

        new TaskLogPresenter(view, host).init("t1");
        long end = System.currentTimeMillis() + 10000;
        while ((shown.isEmpty() || shown.get(shown.size() - 1).size() < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(2, shown.get(shown.size() - 1).size());
        assertEquals(0, (int) TaskJobsTest.await(Task.getLogUnreadCount(EkoSpiceManager.get(), "t1")));
    }
}
