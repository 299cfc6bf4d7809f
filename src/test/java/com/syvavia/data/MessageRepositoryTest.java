/*
 * Runs the message repository against the server rule and Realm, following messages from creation
 * through sync, editing, deletion, image upload and postbacks. send builds a create request for
 * thread t1 and waits with settle. local reads the stored row back through MessageDBObjectUC, and
 * onServer fetches the server's copy over RxEkoStream, so each test can compare both sides.
 */
package com.syvavia.data;

import static com.syvavia.data.GroupRepositoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Message;
import com.syvavia.Models.MessageDB;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.message.datastore.local.MessageLocalDataStoreImpl;
import com.syvavia.data.message.datastore.local.SyncState;
import com.syvavia.data.message.datastore.remote.MessageRemoteDataStoreImpl;
import com.syvavia.data.message.repository.MessageRepositoryImpl;
import com.syvavia.domain.message.MessageCreateUC;
import com.syvavia.domain.message.MessageEditUC;
import com.syvavia.domain.message.single.MessageDBObjectUC;
import com.syvavia.message.UploadPercentSubject;
import com.syvavia.realm.MessageDBGetter;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class MessageRepositoryTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final MessageRepositoryImpl repository = new MessageRepositoryImpl(new MessageLocalDataStoreImpl(), new MessageRemoteDataStoreImpl());

    private MessageDB local(String id) {
        return new MessageDBObjectUC(repository).execute(MessageDBGetter.with()._idEqualTo(id));
    }

    private static JSONObject onServer(String id) throws Exception {
        // The server record is the first result's getResult1 value; an empty stream makes
        // values().get(0) throw.
        TestObserver<RxRpcCallback.Result> got = settle(RxEkoStream.INSTANCE.send(MessageRequestAction.GET_BY_ID, id).test());
        return (JSONObject) got.values().get(0).getResult1().get();
    }

    private void send(String id, String type, String data) throws Exception {
        MessageCreateUC.Request request = new MessageCreateUC.Request(
                new JSONObject().put("_id", id).put("tid", "t1").put("type", type).put("data", data).toString());
        // Creation runs on Schedulers.io() and must complete before the sync state is read.
        settle(repository.create(Collections.singletonList(request), Schedulers.io()).test()).assertComplete();
    }

    // A03-27
    @Test
    public void sentMessageIsSyncedThenEditedAndDeleted() throws Exception {
        send("c1", "text", "hello");
        // The sync state is stored as the SyncState ordinal, so reordering that enum changes what
        // these checks compare.
        assertEquals(SyncState.Synced.ordinal(), local("c1").getSyncState());
        assertEquals("hello", onServer("c1").getString("data"));

        settle(repository.edit(new MessageEditUC.Request(new JSONObject().put("_id", "c1").put("data", "hello again").toString())).test()).assertComplete();
        assertEquals("hello again", onServer("c1").getString("data"));

        settle(repository.delete("c1").test()).assertComplete();
        assertTrue(local("c1").isDeleted());
        // optBoolean reads a missing isDeleted as false, so the flag must be present and true on
        // the server.
        assertTrue(onServer("c1").optBoolean("isDeleted"));
    }

    @Test
    public void messageToAnUnknownThreadIsMarkedFailed() throws Exception {
        MessageCreateUC.Request request = new MessageCreateUC.Request(
                new JSONObject().put("_id", "c2").put("tid", "nope").put("type", "text").put("data", "lost").toString());
        // An unknown thread does not fail the create call; the failure is recorded in the local
        // sync state instead.
        settle(repository.create(Collections.singletonList(request), Schedulers.io()).test()).assertComplete();
        assertEquals(SyncState.SyncingFailed.ordinal(), local("c2").getSyncState());
    }

    @Test
    public void refusedEditLeavesTheMessageSynced() throws Exception {
        // Copies m1 from the server into Realm first, so the edit targets a stored message.
        JSONObject theirs = onServer("m1");
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> Message.createOrUpdate(realm, theirs));
        // The edit still completes, yet the message stays Synced and the server keeps text
        // starting with Hello.
        settle(repository.edit(new MessageEditUC.Request(new JSONObject().put("_id", "m1").put("data", "not mine").toString())).test()).assertComplete();
        assertEquals(SyncState.Synced.ordinal(), local("m1").getSyncState());
        // substring(0, 5) throws if the server text is shorter than five characters.
        assertEquals("Hello", onServer("m1").getString("data").substring(0, 5));
    }

    @Test
    public void imageIsUploadedThenSentWithItsFile() throws Exception {
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        TestSubscriber<UploadPercentSubject.UploadPercent> progress = new TestSubscriber<>();
        // Subscribed before send so that it is listening while the upload runs.
        UploadPercentSubject.asObservable("c3").subscribe(progress);
        send("c3", "image", image.getPath());
        assertEquals(SyncState.Synced.ordinal(), local("c3").getSyncState());
        assertTrue(onServer("c3").getString("data").startsWith("f"));
        // The last progress event, not the first, must report 100 percent.
        assertEquals(100, progress.getOnNextEvents().get(progress.getOnNextEvents().size() - 1).getPercent());
    }

    @Test
    public void postbackIsPostedToTheThread() throws Exception {
        // Posts the answer Yes to thread t1, then reads the thread back and expects it as the last
        // message's data.
        settle(repository.postback("t1", "{\"a\":1}", "Yes", "yes").test()).assertComplete();
        TestObserver<RxRpcCallback.Result> got = settle(RxEkoStream.INSTANCE.send(ThreadRequestAction.GET_BY_ID, "t1", new JSONObject()).test());
        assertEquals("Yes", ((JSONObject) got.values().get(0).getResult1().get()).getJSONObject("lastMessage").getString("data"));
    }
}
