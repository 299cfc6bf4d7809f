/*
 * Checks the display info EkoVoipUser resolves for calls. It covers a stored user, a user fetched
 * from the server, a member stored without a name, a stored group and a group that exists nowhere.
 * Each test starts with the account registered and group g2 stored, and the account is
 * unregistered afterwards.
 */
package com.syvavia.voip;

import static org.junit.Assert.assertEquals;

import com.syvavia.common.voip.EkoVoipUser;
import com.syvavia.transport.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class CallPickerTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void registered() throws Exception {
        CallPeer.registerWithGroup();
    }

    @After
    public void unregister() {
        CallPeer.unregister();
    }

    /**
     * Subscribes, then runs the main looper until one value or an error arrives, for 20 seconds at
     * most. After an error or timeout, values() is empty and get(0) throws, which fails the test.
     */
    private static <T> T value(Single<T> source) throws InterruptedException {
        TestObserver<T> observer = source.test();
        CallPeer.await(() -> observer.valueCount() == 1 || observer.errorCount() > 0);
        return observer.values().get(0);
    }

    // CMN-03: calls show the names of the stored users and groups, a user not stored yet is fetched; a member
    // stored without a name and an unknown group read "Unknown"
    @Test
    public void displayInfo() throws Exception {
        EkoVoipUser users = new EkoVoipUser();
        assertEquals("Bob Baker", value(users.user("u3")).getDisplayName());
        assertEquals("Unknown", value(users.user("u2")).getDisplayName());
        assertEquals("Design", value(users.group("g2")).getDisplayName());
        // g9 is not stored, yet the Single still emits a value instead of an error; otherwise
        // value() would throw here.
        VoipUser.CallInfo unknown = value(users.group("g9"));
        assertEquals("Unknown", unknown.getDisplayName());
        assertEquals("", unknown.getDisplayImageUrl());
    }
}
