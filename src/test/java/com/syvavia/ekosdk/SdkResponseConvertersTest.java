package com.syvavia.ekosdk;

import static com.syvavia.ekosdk.EkoSocketTest.io;
import static com.syvavia.ekosdk.EkoSocketTest.one;
import static org.junit.Assert.assertEquals;

import com.syvavia.ekosdk.internal.api.socket.call.CommunityJoinConverter;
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
        io(() -> converter.convert(EkoGson.get().fromJson("{\"status\":\"success\",\"data\":" + data + "}", SocketResponse.class)));
    }

    // A03-12
    @Test
    public void aFirstTrendingPageReplacesTheTrendingSetAndJoinMarksTheCommunity() {
        convert(new TrendingCommunityQueryConverter(), "{\"communities\":[{\"communityId\":\"k1\"},{\"communityId\":\"k2\"}]}");
        convert(new TrendingCommunityQueryConverter(), "{\"communities\":[{\"communityId\":\"k3\"}]}");
        assertEquals("k3", one("SELECT group_concat(communityId) FROM trending_community"));
        assertEquals("0", one("SELECT isJoined FROM community WHERE communityId = ?", "k3"));

        convert(new CommunityJoinConverter(), "{\"communityId\":\"k3\"}");
        assertEquals("1", one("SELECT isJoined FROM community WHERE communityId = ?", "k3"));
    }
}
