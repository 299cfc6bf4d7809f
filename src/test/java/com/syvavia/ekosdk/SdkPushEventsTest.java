/*
 * Feeds JSON payloads straight into socket event listeners, without a socket, and checks what each
 * listener wrote into the SDK databases using the shared single-value query helper one. Every test
 * first stores an account for u1, the signed-in user whose read position the channel events
 * update. Listeners run inside the shared io helper, so each push has finished its writes before
 * the assertions read them, except message rows, which the message test polls for.
 */
package com.syvavia.ekosdk;

import static com.syvavia.ekosdk.EkoSocketTest.io;
import static com.syvavia.ekosdk.EkoSocketTest.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvavia.App.Eko;
import com.syvavia.ekosdk.internal.api.event.ChannelDidBanListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidMarkSeenListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.SocketEventListener;
import com.syvavia.ekosdk.internal.api.event.StreamDidStartListener;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkPushEventsTest {

    /**
     * Ordinary placeholders take arguments in order (channelId, messageCount, userId,
     * readToSegment) and %1$s reuses channelId. For example ("c1", 7, "u1", 0) gives channel c1
     * with messageCount 7 and memberCount 2, plus a member u1 with readToSegment 0.
     */
    private static final String CHANNEL = "{\"channels\":[{\"channelId\":\"%s\",\"memberCount\":2,\"messageCount\":%d}],"
            + "\"channelUsers\":[{\"channelId\":\"%1$s\",\"userId\":\"%s\",\"readToSegment\":%d,\"membership\":\"member\"}]}";

    @Before
    public void signIn() {
        // The account must exist before any listener runs, so that the listeners can tell which
        // membership is the signed-in user's.
        io(() -> {
            EkoDatabase.get().accountDao().insert(EkoAccount.create("u1"));
            return true;
        });
    }

    /**
     * The io helper takes a lambda that returns a value, so true is returned only to satisfy it.
     */
    private static void push(SocketEventListener listener, String json) {
        io(() -> {
            listener.call(json);
            return true;
        });
    }

    // A03-04
    @Test
    public void channelEventsStoreTheChannelAndMyReadPosition() {
        // The payload's readToSegment is 0, yet u1's stored read position is expected to be 7, the
        // channel's messageCount.
        push(new ChannelDidCreateListener(), String.format(CHANNEL, "c1", 7, "u1", 0));
        assertEquals("2", one("SELECT memberCount FROM channel WHERE channelId = ?", "c1"));
        assertEquals("7", one("SELECT readToSegment FROM channel_membership WHERE channelId = ? AND userId = ?", "c1", "u1"));

        // This mark-seen payload names u2 with readToSegment 5, and u1's stored position is
        // expected to follow it down from 7 to 5.
        push(new ChannelDidMarkSeenListener(), String.format(CHANNEL, "c1", 9, "u2", 5));
        assertEquals("5", one("SELECT readToSegment FROM channel_membership WHERE channelId = ? AND userId = ?", "c1", "u1"));
    }

    // A03-05
    @Test
    public void pushedMessagesAreStoredAndCountTheChannel() throws Exception {
        // The two create events give c2 members u1 and u2, so the later ban has a membership for
        // u2 to change.
        push(new ChannelDidCreateListener(), String.format(CHANNEL, "c2", 0, "u1", 0));
        push(new ChannelDidCreateListener(), String.format(CHANNEL, "c2", 0, "u2", 0));
        // m1 is by u1 at segment 4 and carries u2's "like" as latestReaction; m2 is by u2 at
        // segment 3; the users list adds u2's display name.
        push(new MessageDidCreateListener(), "{\"messages\":[{\"messageId\":\"m1\",\"channelId\":\"c2\",\"userId\":\"u1\",\"channelSegment\":4,"
                + "\"latestReaction\":{\"eventName\":\"add\",\"reactionName\":\"like\",\"userId\":\"u2\"}},"
                + "{\"messageId\":\"m2\",\"channelId\":\"c2\",\"userId\":\"u2\",\"channelSegment\":3}],"
                + "\"users\":[{\"userId\":\"u2\",\"displayName\":\"Two\"}]}");
        // messageCount is expected to be 4, the highest segment pushed (m1's), not the two
        // messages pushed.
        assertEquals("4", one("SELECT messageCount FROM channel WHERE channelId = ?", "c2"));
        // u1's read position reaches 4, the segment of u1's own message m1.
        assertEquals("4", one("SELECT readToSegment FROM channel_membership WHERE channelId = ? AND userId = ?", "c2", "u1"));
        // Message rows can land after the counters, so this polls every 50 ms for up to 5 seconds.
        // If the count is still 0, the next assertion fails.
        for (long end = System.currentTimeMillis() + 5000; "0".equals(one("SELECT COUNT(*) FROM message WHERE channelId = ?", "c2"))
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
        }
        assertEquals("2", one("SELECT COUNT(*) FROM message WHERE channelId = ?", "c2"));
        assertEquals("like", one("SELECT reactionName FROM reaction WHERE referenceId = ? AND userId = ?", "m1", "u2"));
        assertEquals("Two", one("SELECT displayName FROM user WHERE userId = ?", "u2"));

        // a ban of another user hides only that user's messages
        push(new ChannelDidBanListener(), String.format(CHANNEL, "c2", 4, "u2", 0));
        // The ban payload says "member" for u2, but the stored membership becomes "banned".
        assertEquals("banned", one("SELECT membership FROM channel_membership WHERE channelId = ? AND userId = ?", "c2", "u2"));
        // Only m2, written by the banned u2, is flagged deleted, and exactly one visible row, m1,
        // remains.
        assertEquals("m2", one("SELECT messageId FROM message WHERE channelId = ? AND isDeleted = 1", "c2"));
        assertEquals("1", one("SELECT COUNT(*) FROM message WHERE channelId = ? AND isDeleted = 0", "c2"));
    }

    // A03-06
    @Test
    public void aStartedStreamIsStored() {
        // Streams arrive under videoStreamings and are stored by streamId.
        push(new StreamDidStartListener(), "{\"videoStreamings\":[{\"streamId\":\"s1\",\"title\":\"Live\",\"status\":\"live\"}]}");
        assertEquals("Live", one("SELECT title FROM stream WHERE streamId = ?", "s1"));
    }

    // A03-19
    @Test
    public void aRepeatedInitKeepsTheFirstDatabases() {
        UserDatabase users = UserDatabase.get();
        EkoDatabase eko = EkoDatabase.get();
        // Calling init again after the databases exist must not replace them; the assertSame
        // checks prove both getters still return the first instances.
        UserDatabase.init(Eko.get());
        EkoDatabase.init(Eko.get());
        assertSame(users, UserDatabase.get());
        assertSame(eko, EkoDatabase.get());
    }
}
