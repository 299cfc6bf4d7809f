/*
 * Drives requests through the app's RPC paths against the server the rule starts: a RoboSpice
 * request, the spice executor and RxEkoStream. The update test subscribes to pushed user.update
 * events before sending, then rereads the user and checks the push. The last test sends a method
 * name the server does not know and reads the BackendException it gets back.
 */
package com.syvavia.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.Eko;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.core.service.rxsocket.TempLiveEventData;
import com.syvavia.data.request.RpcRequest;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.UserUpdateRequest;
import com.syvavia.service.socket.exception.BackendException;


import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class RpcRoundTripTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Runs the main looper until the subscriber has finished. */
    static <T> rx.observers.TestSubscriber<T> awaitOnMain(rx.Observable<T> observable) throws InterruptedException {
        // Both rx 1 and RxJava 2 TestSubscribers appear in this class, so each is named in full.
        rx.observers.TestSubscriber<T> subscriber = new rx.observers.TestSubscriber<>();
        observable.subscribe(subscriber);
        // Once the ten-second deadline passes, the subscriber is returned as it stands, possibly
        // with no completion or error, so callers still assert on it.
        long end = System.currentTimeMillis() + 10000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return subscriber;
    }

    // A03-33: the generic RPC spice request reads from the server, run as the remote stores run it.
    @Test
    public void readsAUserThroughASpiceRequest() throws Exception {
        rx.observers.TestSubscriber<JSONObject> subscriber = awaitOnMain(RoboSpice.with(EkoSpiceManager.get())
                .execute(new RpcRequest<>(UserRequestAction.GET_BY_ID, JSONObject.class).params("u2")));

        subscriber.assertNoErrors();
        assertEquals("Ann", subscriber.getOnNextEvents().get(0).getString("firstname"));
    }

    // A03-30: a user update changes the server's state, later reads show it, and the change is pushed.
    @Test
    public void anUpdateChangesTheServerAndIsPushed() throws Exception {
        // test() subscribes at once, before the update is sent, so the push the update triggers is
        // not missed.
        io.reactivex.subscribers.TestSubscriber<TempLiveEventData> pushed =
                Eko.app().domain.getSocketLiveEventUC().execute("user.update").test();

        rx.observers.TestSubscriber<RxRpcCallback.Result> update = awaitOnMain(EkoSpiceExecutor.INSTANCE.execute(
                UserUpdateRequest.Companion.create().params(Collections.singletonMap("status", "On holiday"))));

        update.assertNoErrors();
        // The reread goes through RxEkoStream, a different path from the update, and blocks until
        // the answer arrives.
        JSONObject reread = (JSONObject) RxEkoStream.INSTANCE.send(UserRequestAction.GET_BY_ID, "u1")
                .blockingGet().getResult1().get();
        assertEquals("On holiday", reread.getString("status"));
        pushed.awaitCount(1);
        assertEquals("On holiday", pushed.values().get(0).jsonResult().getString("status"));
    }

    @Test
    public void anUnknownMethodGetsAnErrorAnswer() {
        // A lambda serves as the request action and supplies only the method name.
        Throwable error = RxEkoStream.INSTANCE.send(() -> "user.noSuchMethod").test()
                .awaitDone(10, TimeUnit.SECONDS).errors().get(0);

        assertTrue(error instanceof BackendException);
        assertEquals("Unknown method: user.noSuchMethod", ((BackendException) error).getServerMessage());
    }
}
