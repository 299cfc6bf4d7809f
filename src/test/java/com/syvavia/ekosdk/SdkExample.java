/*
 * Reads channel g1's messages through the SDK's socket and prints them from the user database as
 * the SDK stored them. An account row for u1 is inserted first, carrying the token held by
 * SocketPreferenceStore. The message.query RPC then runs, and its converter stores the rows. A
 * read-back follows, ordered by channelSegment. Each step blocks until it completes, so the query
 * never starts before the account exists and the read never starts before conversion has finished.
 */
package com.syvavia.ekosdk;

import android.database.Cursor;

import com.syvavia.App.Eko;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.MessageQueryConverter;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Not a test: the README's SDK example (`mvn test -Dtest=SdkExample`). Opens the SDK's socket for the signed-in
 * account of the stand-in server and prints channel g1's messages as the SDK stored them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    /**
     * The rule brings up the StandInServer for the test's duration, which the socket RPC below
     * talks to.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void readAChannel() {
        EkoAccount account = EkoAccount.create("u1");
        account.accessToken = new SocketPreferenceStore(Eko.get()).token();
        // Room-style DAOs refuse main-thread work, so the insert runs on the io scheduler and
        // blockingAwait holds the test until the row exists.
        Completable.fromAction(() -> EkoDatabase.get().accountDao().insert(account))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // The converter writes the response into the databases; the timeout turns a silent server
        // into an exception after 10 seconds instead of a hang.
        EkoSocket.rpc("v3/message.query", Collections.singletonMap("channelId", "g1"))
                .map(new MessageQueryConverter()::convert)
                .timeout(10, TimeUnit.SECONDS).blockingGet();
        Completable.fromAction(() -> {
            // try-with-resources closes the cursor even if printing throws; column 0 is userId and
            // column 1 is data.
            try (Cursor c = UserDatabase.get().query("SELECT userId, data FROM message WHERE channelId = ? ORDER BY channelSegment",
                    new Object[]{"g1"})) {
                while (c.moveToNext()) {
                    System.out.println(c.getString(0) + ": " + c.getString(1));
                }
            }
        }).subscribeOn(Schedulers.io()).blockingAwait();
    }
}
