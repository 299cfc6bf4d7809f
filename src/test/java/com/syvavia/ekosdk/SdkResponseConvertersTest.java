/*
 * Wraps a fixed data JSON in a success SocketResponse envelope and passes it to one response
 * converter at a time. Each test then reads back, through the shared one helper, what the
 * converters wrote to the SDK tables. Every test first stores an account for u1, and the
 * ranked-post test relies on this by expecting its myReactions to be stored as u1's reactions.
 */
package com.syvavia.ekosdk;

import static com.syvavia.ekosdk.EkoSocketTest.io;
import static com.syvavia.ekosdk.EkoSocketTest.one;
import static org.junit.Assert.assertEquals;

import com.syvavia.ekosdk.internal.api.socket.call.CommentDeleteConverter;
import com.syvavia.ekosdk.internal.api.socket.call.CommentQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.CommunityJoinConverter;
import com.syvavia.ekosdk.internal.api.socket.call.GlobalRankedPostQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.InternalReactionQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.ResponseConverter;
import com.syvavia.ekosdk.internal.api.socket.call.TrendingCommunityQueryConverter;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.sdk.socket.model.SocketResponse;
import com.syvavia.sdk.socket.util.EkoGson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkResponseConvertersTest {

    @Before
    public void signIn() {
        io(() -> {
            EkoDatabase.get().accountDao().insert(EkoAccount.create("u1"));
            return true;
        });
    }

    private static void convert(ResponseConverter<?> converter, String data) {
        // For data {"communityId":"k3"} the parsed text is
        // {"status":"success","data":{"communityId":"k3"}}. The converter runs inside the io
        // helper, so its writes are done before the caller's assertions.
        io(() -> converter.convert(EkoGson.get().fromJson("{\"status\":\"success\",\"data\":" + data + "}", SocketResponse.class)));
    }

    // A03-12
    @Test
    public void aFirstTrendingPageReplacesTheTrendingSetAndJoinMarksTheCommunity() {
        convert(new TrendingCommunityQueryConverter(), "{\"communities\":[{\"communityId\":\"k1\"},{\"communityId\":\"k2\"}]}");
        // After this second page, trending_community is expected to hold only k3, so the k1 and k2
        // rows from the earlier page are gone.
        convert(new TrendingCommunityQueryConverter(), "{\"communities\":[{\"communityId\":\"k3\"}]}");
        assertEquals("k3", one("SELECT group_concat(communityId) FROM trending_community"));
        // A community stored only from a trending page starts as not joined.
        assertEquals("0", one("SELECT isJoined FROM community WHERE communityId = ?", "k3"));

        // The join response carries only the community id, and that alone flips isJoined to 1.
        convert(new CommunityJoinConverter(), "{\"communityId\":\"k3\"}");
        assertEquals("1", one("SELECT isJoined FROM community WHERE communityId = ?", "k3"));
    }

    // A03-13
    @Test
    public void aRankedPostPageStoresPostsMyReactionsAndTheRanking() {
        // The payload's commentsCount lands in the post table's commentCount column, and flag 1
        // lands in post_flag.
        convert(new GlobalRankedPostQueryConverter(), "{\"posts\":[{\"postId\":\"p1\",\"commentsCount\":2,\"myReactions\":[\"like\"],\"flag\":1}],"
                + "\"users\":[{\"userId\":\"u1\"}]}");
        assertEquals("p1", one("SELECT group_concat(postId) FROM global_post"));
        assertEquals("2", one("SELECT commentCount FROM post WHERE postId = ?", "p1"));
        // myReactions holds only names; they are stored as reactions on p1 by the signed-in u1.
        assertEquals("like", one("SELECT reactionName FROM reaction WHERE referenceId = ? AND userId = ?", "p1", "u1"));
        assertEquals("1", one("SELECT flag FROM post_flag WHERE postId = ?", "p1"));
    }

    // A03-11
    @Test
    public void aDeletedPostCommentLowersThePostsCommentCount() {
        convert(new GlobalRankedPostQueryConverter(), "{\"posts\":[{\"postId\":\"p2\",\"commentsCount\":1}]}");
        convert(new CommentQueryConverter(), "{\"comments\":[{\"commentId\":\"c1\",\"referenceType\":\"post\",\"referenceId\":\"p2\"}]}");
        // The delete response has no comment data; the comment id given to the converter decides
        // which row goes and which post's count drops.
        convert(new CommentDeleteConverter("c1"), "{\"success\":true}");
        // The expected "none" is what the one helper reports here once the comment row is gone.
        assertEquals("none", one("SELECT commentId FROM comment WHERE commentId = ?", "c1"));
        // p2's commentCount of 1 drops to 0.
        assertEquals("0", one("SELECT commentCount FROM post WHERE postId = ?", "p2"));
    }

    // A03-14
    @Test
    public void aSinglePageOfReactionsReplacesTheStoredOnesOfItsReference() {
        // %s fills the reaction id suffix, then the name; ("1", "like") gives reaction r1 named
        // like by u2 on m9.
        String page = "{\"results\":{\"referenceId\":\"m9\",\"reactions\":[{\"reactionId\":\"r%s\",\"reactionName\":\"%s\",\"userId\":\"u2\"}]}}";
        convert(new InternalReactionQueryConverter("m9", "message", null), String.format(page, "1", "like"));
        convert(new InternalReactionQueryConverter("m9", "message", null), String.format(page, "2", "love"));
        // Only "love" remains, so the second single page replaced r1 rather than adding to it.
        assertEquals("love", one("SELECT group_concat(reactionName) FROM reaction WHERE referenceId = ? AND referenceType = ?", "m9", "message"));
    }
}
