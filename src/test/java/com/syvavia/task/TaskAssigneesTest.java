package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.task.model.ArrayListStringDifferentiator;
import com.syvavia.task.model.v2.Task;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TaskAssigneesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signedIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    // TASK-11: a task's assignees are fetched and stored keyed by task and user; an added assignee reaches the server.
    @Test
    public void assigneesAreStoredAndEdited() throws Exception {
        assertTrue(TaskJobsTest.await(Task.getAssignee(EkoSpiceManager.get(), "t1")));
        TaskAssigneeDB stored = RealmLogger.getInstance().where(TaskAssigneeDB.class).equalTo("_uniqueId", "t1u2").equalTo("taskId", "t1").findFirst();
        assertEquals("u2", stored.getAssigneeId());

        ArrayList<String> before = new ArrayList<>(Arrays.asList("u1", "u2"));
        ArrayList<String> after = new ArrayList<>(Arrays.asList("u1", "u2", "u3"));
        assertTrue(TaskJobsTest.await(Task.editAssignee(EkoSpiceManager.get(), "t1", new ArrayListStringDifferentiator(before, after)).toFlowable()));

        assertEquals("u3", TaskJobsTest.onServer("t1").getJSONArray("assigneeDBs").getJSONObject(2).getString("assigneeId"));
    }

    // TASK-11 rules: owner and assignee checks of the stored task.
    @Test
    public void ownerAndAssigneeRules() throws Exception {
        TaskJobsTest.await(Task.get(EkoSpiceManager.get(), "t1"));

        assertTrue(Task.isOwner(TaskJobsTest.stored("t1")));
        assertTrue(Task.isAssignee(TaskJobsTest.stored("t1")));
        assertFalse(Task.isPersonalTask(TaskJobsTest.stored("t1")));
        assertTrue(Task.inTaskGroup("t1"));
        assertEquals(Arrays.asList("u1", "u2"), Task.assigneeToArrayString(TaskJobsTest.stored("t1")));
    }
}
