/*
 * Runs Task's network and storage jobs against the server rule as user u1, checking both the
 * values returned and the rows written to Realm. The static helpers are shared with the other task
 * tests. await blocks on an RxJava 1 Observable, or on the first item of an RxJava 2 Flowable,
 * while pumping the main looper. stored reads a task row by id, and onServer fetches the server's
 * own copy so local and remote state can be compared.
 */
package com.syvavia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskShowType;
import com.syvavia.task.model.v2.TaskSortType;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @org.junit.Before
    public void signedIn() {
        org.robolectric.Robolectric.setupContentProvider(com.syvavia.voip.internal.provider.ContextProvider.class);
        // Task helpers such as isOwner compare against this id.
        com.syvavia.data.preferences.EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    /**
     * Subscribes, then idles the main looper every 20 ms until the stream completes, errors or 10
     * s pass, so work posted back to the main thread can finish. It then fails on any error and
     * returns the first item. A stream that timed out without an item fails on get(0).
     */
    static <T> T await(rx.Observable<T> observable) throws InterruptedException {
        rx.observers.TestSubscriber<T> s = new rx.observers.TestSubscriber<>();
        observable.subscribe(s);
        long end = System.currentTimeMillis() + 10000;
        while (s.getCompletions() == 0 && s.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        s.assertNoErrors();
        return s.getOnNextEvents().get(0);
    }

    static <T> T await(io.reactivex.Flowable<T> flowable) throws InterruptedException {
        // take(1) makes the Flowable complete after its first item, so an endless stream still
        // ends the loop. The interop call converts it to RxJava 1 for the loop above.
        return await(hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(flowable.take(1)));
    }

    static TaskDB stored(String id) {
        // Reads Realm directly, with no network call.
        return TaskDBGetter.with()._idEqualTo(id).get();
    }

    static java.util.List<String> ids(java.util.List<TaskDB> tasks) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (TaskDB t : tasks) ids.add(t.get_id());
        return ids;
    }

    static JSONObject onServerUnchecked(String id) {
        // Wraps onServer's checked exception in an AssertionError, so it can be called where
        // checked exceptions are not allowed.
        try {
            return onServer(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject onServer(String id) throws Exception {
        // blockingGet holds the calling thread until the server's reply arrives, and the result is
        // cast to JSONObject.
        return (JSONObject) RxEkoStream.INSTANCE.send(TaskRequestAction.GET, id, false).blockingGet().getResult1().get();
    }

    // TASK-04: loading a task stores it; TASK-06 / TASK-13 helpers read the stored row.
    @Test
    public void loadStoresTheTask() throws Exception {
        Realm realm = RealmLogger.getInstance();
        // load is given the Realm to write into and emits the stored TaskDB.
        TaskDB task = await(Task.load(EkoSpiceManager.get(), realm, "t1"));

        assertEquals("u1", task.getOwnerId());
        // The count reads as done assignees over all assignees. With one of two done, progress is
        // the same ratio, 0.5.
        assertEquals("1/2", Task.getTotalAssigneeDoneCount(task));
        assertEquals(0.5f, Task.getTaskProgress(task), 0f);
        assertEquals("done", Task.processAssigneeStatus(task, "u1"));
        assertEquals("todo", Task.getAssigneeStatus(task, "u9"));
        assertTrue(Task.isReadTask(task, "u1"));
        assertTrue(Task.isOwner(task));
        assertFalse(Task.isPersonalTask(task));
        // findByGid finds the same task through its task-group id, tg1.
        assertEquals(task.get_id(), Task.findByGid(realm, "tg1").get_id());
    }

    // TASK-02 (fetch): a page shorter than asked for says there is nothing more, and the rows are stored.
    @Test
    public void fetchStoresAPage() throws Exception {
        // Asks for up to 20 rows from offset 0. The true that comes back is the nothing-more
        // answer for a shorter page.
        assertTrue(await(Task.fetch(EkoSpiceManager.get(), TaskShowType.ACTIVE, TaskSortType.RECENCY, true, 0, 20)));

        assertTrue(ids(Task.getAllMyTask(RealmLogger.getInstance(), TaskSortType.DUE_DATE)).contains("t2"));
        // The two queries must split the tasks apart, with t1 among those assigned to others and
        // t2 absent from that list.
        java.util.List<String> others = ids(Task.getAllAssignedToOther(RealmLogger.getInstance(), TaskSortType.RECENCY));
        assertTrue(others.contains("t1"));
        assertFalse(others.contains("t2"));
    }

    // TASK-05 rule: only the owner may delete; the stored row stays.
    @Test
    public void deleteOfAnotherOwnersTaskFails() throws Exception {
        // Stores t2 first, so a row exists to check after the refused delete.
        await(Task.get(EkoSpiceManager.get(), "t2"));
        rx.observers.TestSubscriber<Boolean> s = new rx.observers.TestSubscriber<>();
        // delete returns an RxJava 2 type and is converted for the same v1 polling. The loop waits
        // only for an error, since success is not expected.
        hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(Task.delete(EkoSpiceManager.get(), "t2")).subscribe(s);
        long end = System.currentTimeMillis() + 10000;
        while (s.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, s.getOnErrorEvents().size());
        // The local row stays unmarked when the server refuses.
        assertFalse(stored("t2").isDeleted());
    }

    // TASK-06: my status change reaches the server and completes the task when every assignee is done.
    @Test
    public void statusChangeCompletesTheTask() throws Exception {
        assertTrue(await(Task.changeTaskStatus(EkoSpiceManager.get(), "t2", "done")));

        // get(0) assumes u1 is the first assignee of t2.
        assertEquals("done", stored("t2").getAssigneeDBs().get(0).getStatus());
        // Reads the server's copy, so the check covers the remote write and not just the local
        // one.
        assertEquals("done", onServer("t2").getString("status"));
        assertEquals(1, Task.getCompletedMyTask(RealmLogger.getInstance(), TaskSortType.RECENCY).size());
    }

    // TASK-09 (count): each change is logged; the unread log count falls to 0 once marked read.
    @Test
    public void logUnreadCount() throws Exception {
        // Adding a checklist item writes one log entry, hence an unread count of 1.
        await(Task.addCheckListItem(EkoSpiceManager.get(), "t1", "print"));
        assertEquals(1, (int) await(Task.getLogUnreadCount(EkoSpiceManager.get(), "t1")));

        await(Task.markReadLog(EkoSpiceManager.get(), "t1"));
        assertEquals(0, (int) await(Task.getLogUnreadCount(EkoSpiceManager.get(), "t1")));
        // t1 now holds two checklist items, one of them the item just added.
        assertEquals(2, stored("t1").getChecklist().size());
    }

    // TASK-14
    @Test
    public void dueDateRules() {
        // NO_DUE_DATE never counts as overdue, while a due time of 1 ms after the epoch is long
        // past.
        assertFalse(Task.isOverDueDate(Task.NO_DUE_DATE));
        assertTrue(Task.isOverDueDate(1L));
        // Task.ERROR carries an empty owner id.
        assertEquals("", Task.ERROR.getOwnerId());
    }
}
