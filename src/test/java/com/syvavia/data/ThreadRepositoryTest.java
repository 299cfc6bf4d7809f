/*
 * Runs the thread repository against the server rule: syncing a thread into the local store,
 * marking it read, paging a group's threads for sharing, and the error paths for an unknown id.
 */
package com.syvavia.data;

import static com.syvavia.data.GroupRepositoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvavia.Models.SharingInThreadResult;
import com.syvavia.Models.Thread;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.thread.datastore.local.ThreadLocalDataStoreImpl;
import com.syvavia.data.thread.datastore.remote.ThreadRemoteDataStoreImpl;
import com.syvavia.data.thread.repository.ThreadRepositoryImpl;
import com.syvavia.domain.thread.ThreadSingleUC;
import com.syvavia.realm.ThreadDBGetter;
import com.syvavia.transport.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ThreadRepositoryTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final ThreadRepositoryImpl repository = new ThreadRepositoryImpl(new ThreadLocalDataStoreImpl(), new ThreadRemoteDataStoreImpl());

    // A03-29
    @Test
    public void syncedThreadIsReadBackAndMarkedReadOnTheServer() throws Exception {
        settle(repository.syncWithImagePreview("t1", 3).test()).assertComplete();
        // Sync must complete before ThreadSingleUC reads the thread back synchronously.
        assertEquals("Welcome", new ThreadSingleUC(repository).execute(ThreadDBGetter.with()._idEqualTo("t1")).getName());

        settle(repository.markRead("t1", "m2").test()).assertComplete();
        // The QUERY result is a JSONArray of matching threads, and the first one carries
        // readToSegment.
        TestObserver<RxRpcCallback.Result> query = settle(RxEkoStream.INSTANCE.send(ThreadRequestAction.QUERY, new JSONObject().put("_id", "t1")).test());
        // Marking m2 read is expected to leave readToSegment at 1 on the server.
        assertEquals(1, ((JSONArray) query.values().get(0).getResult1().get()).getJSONObject(0).getInt("readToSegment"));
    }

    @Test
    public void threadsForSharingInAreTheGroupsThreads() throws Exception {
        // Asks for page 0 with up to 10 threads of group g2; only t2 should come back.
        TestObserver<SharingInThreadResult> page = settle(repository.getThreadsForSharingIn("g2", 0, 10).test());
        JSONArray threads = page.values().get(0).getThreads();
        assertEquals(1, threads.length());
        assertEquals("t2", threads.getJSONObject(0).getString("_id"));
    }

    @Test
    public void unknownThreadReadsAsErrorAndFailsToSync() throws Exception {
        // assertSame requires the shared Thread.ERROR instance itself, not an equal object.
        assertSame(Thread.ERROR, new ThreadSingleUC(repository).execute(ThreadDBGetter.with()._idEqualTo("nope")));
        // singleSynced for the same id fails with an error of any type.
        settle(repository.singleSynced("nope").test()).assertError(Throwable.class);
    }
}
