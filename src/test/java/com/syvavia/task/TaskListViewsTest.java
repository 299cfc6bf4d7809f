/*
 * Builds a TaskRecyclerView directly inside a bare Robolectric activity and checks what it shows
 * against the data held by the server rule. Setup signs in as u1 and builds the host. The list
 * helper then creates the view, makes it the activity's content and initialises it. Its
 * empty-stage callback copies each visibility the list asks for onto a plain View field, so the
 * tests can read that visibility without a home screen.
 */
package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.Home.EmptyStageInterface;
import com.syvavia.task.model.v2.TaskShowType;
import com.syvavia.task.model.v2.TaskSortType;
import com.syvavia.task.ui.TaskRecyclerView;
import com.syvavia.transport.StandInServer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TaskListViewsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * An empty concrete activity is enough here: it only hosts the list and supplies the fragment
     * manager that the error dialog is looked up in.
     */
    public static class Host extends RxAppCompatActivity {
    }

    private RxAppCompatActivity host;
    private View emptyStage;

    @Before
    public void signIn() {
        // The user id is set before the activity and list are built, so whatever the list reads
        // about the current user is u1 in every test.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Never attached to a window; it only records the visibility the list requests for its
        // empty stage.
        emptyStage = new View(host);
    }

    private TaskRecyclerView list(boolean isMyTask) {
        TaskRecyclerView list = new TaskRecyclerView(host);
        host.setContentView(list);
        // Only visibility is observed: the layout callback does nothing. The boolean chooses the
        // tasks shown, false for tasks given to others in the first test and true for the user's
        // own tasks in the second.
        list.init(RealmLogger.getInstance(), EkoSpiceManager.get(), new EmptyStageInterface() {
            @Override public void setEmptyStageVisibility(int visibility) { emptyStage.setVisibility(visibility); }
            @Override public void setEmptyStageLayout(int drawableRes, int stringRes, int visibility) { }
        }, isMyTask);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(View list) {
        TaskRecyclerView view = (TaskRecyclerView) list;
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    // TASK-02 rules: tasks I gave show how many assignees are done; an empty list shows the empty stage.
    @Test
    public void assignedToOthersAndEmpty() throws Exception {
        TaskRecyclerView list = list(false);
        Waits.until(() -> list.getChildCount() == 1);
        // The status reads done-over-total assignees, here one of two done in the server's data.
        assertEquals("1/2", text(list.getChildAt(0), R.id.task_status));

        list.changeSubscription(false, TaskShowType.COMPLETED, TaskSortType.RECENCY);
        Waits.until(() -> emptyStage.getVisibility() == View.VISIBLE);
        // After switching to completed tasks, of which there are none, the list itself is expected
        // to be INVISIBLE, not GONE, while the empty stage shows.
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    // TASK-02 / TASK-05 rule: only the owner may delete; another's task shows the permission error.
    @Test
    public void deletingAnothersTaskIsRefused() throws Exception {
        TaskRecyclerView list = list(true);
        Waits.until(() -> list.getChildCount() == 2);
        // Row order isn't fixed, so the row is picked by its title and otherwise taken to be the
        // other of the two rows.
        View row = text(list.getChildAt(0), R.id.task_title).equals("Order chairs") ? list.getChildAt(0) : list.getChildAt(1);

        row.performLongClick();
        // A long press on a task another user owns must open the error dialog under this tag
        // rather than delete anything.
        Waits.until(() -> host.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ERROR_DIALOG") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ERROR_DIALOG");
        assertNotNull(dialog);
    }
}
