/*
 * Loads task t1 through the server rule into local storage as user u1, then checks Task's owner
 * and assignee helpers against the stored row.
 */
package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.task.model.v2.Task;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TaskAssigneesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signedIn() {
        // The helpers compare against this id, so it has to be set before they run.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    // TASK-11 rules: owner and assignee checks of the stored task.
    @Test
    public void ownerAndAssigneeRules() throws Exception {
        // Waits for the load to finish, so the row exists before stored reads it.
        TaskJobsTest.await(Task.get(EkoSpiceManager.get(), "t1"));

        assertTrue(Task.isOwner(TaskJobsTest.stored("t1")));
        assertTrue(Task.isAssignee(TaskJobsTest.stored("t1")));
        assertFalse(Task.isPersonalTask(TaskJobsTest.stored("t1")));
        assertTrue(Task.inTaskGroup("t1"));
        // The assignee ids are expected in stored order.
        assertEquals(Arrays.asList("u1", "u2"), Task.assigneeToArrayString(TaskJobsTest.stored("t1")));
    }
}
