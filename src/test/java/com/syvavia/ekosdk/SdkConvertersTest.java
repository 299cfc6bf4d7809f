/*
 * Tests that feed hand-written socket answers straight into the SDK converters, with no socket
 * involved, and check what they store in the user database. answer wraps a data JSON in a success
 * envelope and parses it with EkoGson. Each convert runs inside EkoSocketTest.io, because the
 * converters write through Room, and one reads single values back. The cases cover channel and
 * membership answers in the old single form and the query form, message answers with their users,
 * single users and stream pages.
 */
package com.syvavia.ekosdk;

import static com.syvavia.ekosdk.EkoSocketTest.io;
import static com.syvavia.ekosdk.EkoSocketTest.one;
import static org.junit.Assert.assertEquals;

import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelAndMemberSingleConverter;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelMembershipQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.MessageQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.OldChannelAndMemberSingleConverter;
import com.syvavia.ekosdk.internal.api.socket.call.StreamQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.UserSingleConverter;
import com.syvavia.sdk.socket.model.SocketResponse;
import com.syvavia.sdk.socket.util.EkoGson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkConvertersTest {

    /**
     * For example, answer("{}") parses {"status":"success","data":{}}.
     */
    private static SocketResponse answer(String data) {
        return EkoGson.get().fromJson("{\"status\":\"success\",\"data\":" + data + "}", SocketResponse.class);
    }

    // A03-09
    @Test
    public void channelAnswersStoreChannelsAndMemberships() {
        // The converter returns the stored channel and also stores the membership row, with
        // readToSegment 1.
        EkoChannelEntity channel = io(() -> new ChannelAndMemberSingleConverter().convert(answer(
                "{\"channels\":[{\"channelId\":\"c1\",\"memberCount\":2,\"messageCount\":3}],"
                        + "\"channelUsers\":[{\"channelId\":\"c1\",\"userId\":\"u1\",\"readToSegment\":1,\"membership\":\"member\"}]}")));
        assertEquals("c1", channel.channelId);
        assertEquals("1", one("SELECT readToSegment FROM channel_membership WHERE channelId = ? AND userId = ?", "c1", "u1"));

        // The old single-object form (channel/channelUser) and the query form both end up as
        // channel rows, so all three ids are counted.
        io(() -> new OldChannelAndMemberSingleConverter().convert(answer(
                "{\"channel\":{\"channelId\":\"c2\",\"memberCount\":1},\"channelUser\":{\"channelId\":\"c2\",\"userId\":\"u1\",\"membership\":\"member\"}}")));
        io(() -> new ChannelQueryConverter().convert(answer("{\"channels\":[{\"channelId\":\"c3\",\"memberCount\":5}],\"channelUsers\":[]}")));
        assertEquals("3", one("SELECT COUNT(*) FROM channel WHERE channelId IN (?, ?, ?)", "c1", "c2", "c3"));

        // A membership-only answer updates u2 in c3 to banned.
        io(() -> new ChannelMembershipQueryConverter().convert(answer(
                "{\"channelUsers\":[{\"channelId\":\"c3\",\"userId\":\"u2\",\"membership\":\"banned\"}]}")));
        assertEquals("banned", one("SELECT membership FROM channel_membership WHERE channelId = ? AND userId = ?", "c3", "u2"));
    }

    // A03-10
    @Test
    public void messageAndUserAnswersStoreBoth() {
        // One message answer stores both the message and the user embedded next to it.
        io(() -> new MessageQueryConverter().convert(answer(
                "{\"messages\":[{\"messageId\":\"m1\",\"channelId\":\"c1\",\"userId\":\"u2\",\"channelSegment\":1}],"
                        + "\"users\":[{\"userId\":\"u2\",\"displayName\":\"Two\"}]}")));
        assertEquals("c1", one("SELECT channelId FROM message WHERE messageId = ?", "m1"));
        assertEquals("Two", one("SELECT displayName FROM user WHERE userId = ?", "u2"));

        // The converter returns the parsed user and also writes it to the user table.
        assertEquals("u3", io(() -> new UserSingleConverter().convert(answer("{\"userId\":\"u3\",\"displayName\":\"Three\"}"))).getUserId());
        assertEquals("Three", one("SELECT displayName FROM user WHERE userId = ?", "u3"));
    }

    // A03-15
    @Test
    public void aFirstStreamPageReplacesTheStoredStreamsAndALaterPageAdds() {
        // The first answer has no previous link, so it is a first page holding s1. The second has
        // a previous link, so s2 is added and s1 stays undeleted.
        io(() -> new StreamQueryConverter().convert(answer("{\"videoStreamings\":[{\"streamId\":\"s1\"}],\"paging\":{\"next\":\"n\"}}")));
        io(() -> new StreamQueryConverter().convert(answer("{\"videoStreamings\":[{\"streamId\":\"s2\"}],\"paging\":{\"previous\":\"p\"}}")));
        assertEquals("0", one("SELECT isDeleted FROM stream WHERE streamId = ?", "s1"));
        // An answer without paging is again a first page, so the stored s1 is marked deleted and
        // s3 is kept live.
        io(() -> new StreamQueryConverter().convert(answer("{\"videoStreamings\":[{\"streamId\":\"s3\"}]}")));
        assertEquals("1", one("SELECT isDeleted FROM stream WHERE streamId = ?", "s1"));
        assertEquals("0", one("SELECT isDeleted FROM stream WHERE streamId = ?", "s3"));
    }

    /**
     * An answer with no channels makes the converter fail. io's blockingGet rethrows it as a
     * RuntimeException, which is what the test expects.
     */
    @Test(expected = RuntimeException.class)
    public void aChannelAnswerWithoutChannelsFails() {
        io(() -> new ChannelAndMemberSingleConverter().convert(answer("{\"channels\":[],\"channelUsers\":[]}")));
    }
}
