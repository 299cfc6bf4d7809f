/*
 * Exercises AgoraCall and CallType without a screen. AgoraCall.register gives back the same object
 * for a repeated account id and a new one for another id, and AgoraCall.get returns the newest. A
 * join and leave on that object are observed through UserEventSubject.events() in emission order.
 * CallType.fromKey is checked for "direct_chat", "group_chat" and null.
 */
package com.syvavia.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.voip.internal.AgoraCall;
import com.syvavia.voip.internal.event.remote.user.UserEvent;
import com.syvavia.voip.internal.event.remote.user.UserEventData;
import com.syvavia.voip.internal.event.remote.user.UserEventSubject;
import com.syvavia.voip.internal.model.CallType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class VoipPartsTest {

    /**
     * Builds a client whose only varying argument is the account id.
     */
    private static VoipClient client(String accountId) {
        return new VoipClient.Builder().build(accountId, "", null, null, null);
    }

    // VOIP-01: one engine per account; joining reports the local user (with its account) and leaving reports the leave
    @Test
    public void engineReportsTheLocalUser() {
        AgoraCall call = AgoraCall.register(client("a1"));
        assertSame(call, AgoraCall.register(client("a1")));
        // Subscribing before init and join means the recorded values start with this join's
        // events, which the indices 0 to 2 below depend on.
        TestSubscriber<UserEventData> events = UserEventSubject.events().test();

        call.init().andThen(call.joinChannel("c1")).blockingAwait();
        // Engine callbacks are delivered on the main looper, so idling after the join and again
        // after the leave runs them before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        call.leaveChannel("c1").blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(UserEvent.LOCAL_USER_JOINED, events.values().get(0).getEvent());
        assertEquals("a1", events.values().get(0).getUserAccount());
        // Index 1 is the event after the local join, and it must carry a participant id above
        // zero.
        assertTrue(events.values().get(1).getParticipantId() > 0);
        assertEquals(UserEvent.LOCAL_USER_LEFT, events.values().get(2).getEvent());

        // A second account gives a new object, and get() then returns this latest registration
        // rather than the first.
        AgoraCall other = AgoraCall.register(client("a2"));
        assertNotSame(call, other);
        assertSame(other, AgoraCall.get());
    }

    // VOIP-12: only "direct_chat" is a direct call
    @Test
    public void callTypes() {
        assertEquals(CallType.DIRECT, CallType.fromKey("direct_chat"));
        assertEquals(CallType.GROUP, CallType.fromKey("group_chat"));
        assertEquals(CallType.GROUP, CallType.fromKey(null));
    }
}
