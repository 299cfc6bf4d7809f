/*
 * Checks that a change to task t1 made through RxEkoStream ends up in the local Realm. It adds a
 * checklist item as user u1, then polls TaskDBGetter until the stored task has two checklist
 * items.
 */
package com.syvavia.network.s.consumer.task;

import com.syvavia.Models.TaskDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskPushTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CARD-22: a task change the server pushes makes the client fetch the task again and store it.
    @Test
    public void pushedTaskChangeIsFetchedAndStored() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        RxEkoStream.INSTANCE.send(() -> "taskv2.addChecklistItem", "t1", "print").blockingGet();
        // Waits.until repeats the lookup. The null check covers the time before the fetched task
        // is stored, and the size of 2 is the stored checklist after the new item.
        Waits.until(() -> {
            TaskDB task = TaskDBGetter.with()._idEqualTo("t1").get();
            return task != null && task.getChecklist().size() == 2;
        });
    }
}
