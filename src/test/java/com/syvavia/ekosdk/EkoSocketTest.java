/*
 * Robolectric test of the SDK socket against the StandInServer, plus the helpers io and one, which
 * SdkConvertersTest reuses. The test seeds Room with account u1 and two local channels, fires a
 * user update and waits for the stored name. It then calls the socket for user u2, waits for the
 * connection event and the inactive-channel sync, runs a message query and checks that an unknown
 * RPC fails with 404. io runs its work on the RxJava io scheduler and blocks until the work
 * returns. one gives the first column of the first row as text.
 */
package com.syvavia.ekosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.syvavia.App.Eko;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.SocketConnectionEvent;
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto;
import com.syvavia.ekosdk.internal.api.event.UserDidUpdateListener;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.MessageQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.EkoSocketException;
import com.syvavia.ekosdk.internal.api.socket.request.UserGetRequest;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class EkoSocketTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Room refuses the main thread, so every database call in these tests goes through here. A
     * checked exception from the work comes out of blockingGet wrapped in a RuntimeException.
     */
    static <T> T io(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    static String one(String sql, Object... args) {
        return io(() -> {
            try (Cursor c = UserDatabase.get().query(sql, args)) {
                // No row gives "none". A null column gives "null" through String.valueOf.
                return c.moveToFirst() ? String.valueOf(c.getString(0)) : "none";
            }
        });
    }

    // A03-01, A03-02, A03-03, A03-07, A03-10, A03-16
    @Test
    public void theSignedInAccountsSocketSyncsOnConnectAndAnswersCalls() {
        // u1 leaves g2 at the server first, so the later sync treats g2 as a channel to drop
        // locally.
        RxEkoStream.INSTANCE.send(GroupRequestAction.LEAVE, "g2", "u1").blockingGet();
        EkoChannelEntity departed = new EkoChannelEntity();
        departed.channelId = "g2";
        // The account carries the token from the preference store, so the socket signs in as u1.
        EkoAccount account = EkoAccount.create("u1");
        account.accessToken = new SocketPreferenceStore(Eko.get()).token();
        // "left" is stored locally both as a channel and as an inactive extra, so the sync should
        // remove it.
        EkoChannelExtra left = new EkoChannelExtra();
        left.channelId = "left";
        left.isActive = false;
        EkoChannelEntity leftChannel = new EkoChannelEntity();
        leftChannel.channelId = "left";
        io(() -> {
            UserDatabase.get().channelDao().insert(leftChannel);
            UserDatabase.get().channelDao().insert(departed);
            UserDatabase.get().channelExtraDao().insert(left);
            EkoDatabase.get().accountDao().insert(account);
            return true;
        });

        io(() -> {
            // The update arrives the way a socket event would, and it is run on the io thread
            // because it writes to Room.
            new UserDidUpdateListener().call("{\"userId\":\"u1\"}");
            return true;
        });
        // Storing the fetched user is asynchronous. The main looper is idled and the thread yields
        // until the name shows up, for at most ten seconds.
        for (long end = System.currentTimeMillis() + 10000; !"Tess Tester".equals(one("SELECT displayName FROM user WHERE userId = ?", "u1"))
                && System.currentTimeMillis() < end; ) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("Tess Tester", one("SELECT displayName FROM user WHERE userId = ?", "u1"));

        // A user query for u2 through the socket. Its converter also stores the user, which the
        // next check reads back.
        EkoUserListDto users = EkoSocket.call(Call.create(new UserGetRequest(Collections.singletonList("u2")), new UserQueryConverter()))
                .timeout(10, TimeUnit.SECONDS).blockingGet();
        assertEquals(1, users.getUsers().size());
        assertEquals(users.getUsers().get(0).getDisplayName(), one("SELECT displayName FROM user WHERE userId = ?", "u2"));

        // Waits up to 20 seconds for the first connected event, whose text names the signed-in
        // user.
        SocketConnectionEvent connected = EkoSocket.connectionEvent().filter(SocketConnectionEvent::isConnected)
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertTrue(connected.toString().contains("u1"));
        // Waits until the sync has written a value into the account's last inactive-channel query.
        EkoAccount synced = EkoDatabase.get().accountDao().getByIdFlowable("u1")
                .filter(a -> a.getLastInactiveChannelIdsQuery() != null).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertTrue(synced.getLastInactiveChannelIdsQuery().startsWith("20"));
        // Both the channel marked inactive and the channel u1 left are gone after the sync.
        assertEquals("0", one("SELECT COUNT(*) FROM channel WHERE channelId = ?", "left"));
        assertEquals("0", one("SELECT COUNT(*) FROM channel WHERE channelId = ?", "g2"));

        // The converter stores into Room, which refuses the main thread; an answer already in when blockingGet subscribes would be converted there.
        EkoSocket.rpc("v3/message.query", Collections.singletonMap("channelId", "g1")).observeOn(Schedulers.io()).map(new MessageQueryConverter()::convert)
                .timeout(10, TimeUnit.SECONDS).blockingGet();
        // The message in segment 2 of g1 is stored with its sender and its data JSON.
        assertEquals("u3 {\"text\":\"Hi Ann\"}", one("SELECT userId || ' ' || data FROM message WHERE channelId = ? AND channelSegment = 2", "g1"));

        // test() subscribes and awaitDone waits, so the error is checked without blocking on a
        // value.
        EkoSocket.rpc("v3/channel.nope").test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> ((EkoSocketException) e).getCode() == 404);
    }
}
