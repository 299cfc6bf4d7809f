/*
 * Checks that GroupMediaCollection, with no media in Realm, fetches a group's media from the
 * server, keeps pictures and files but not text, orders them newest first, and ends paging when a
 * reply is short. The test collects each posted QueryState through onEvent after registering on
 * the collection's bus.
 */
package com.syvavia.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.config.Waits;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupMediaCollectionTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<QueryState> states = new ArrayList<>();

    public void onEvent(QueryState state) {
        states.add(state);
    }

    // GTC-07: with no media stored, the group's pictures, videos and files come from the server, newest first; the short reply ends paging.
    @Test
    public void loadsTheGroupsMediaFromTheServer() throws Exception {
        // Three messages go to t1 through the server: a picture, a text and a file; the text
        // message must not appear in the media list.
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", "a.png", "picture").blockingGet();
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", "hello", "text").blockingGet();
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", "b.pdf", "file").blockingGet();
        Thread.sleep(300);
        // realmWithGroup is called after the creates and deletes every stored MessageDB, so the
        // media the collection shows must come from the server.
        Realm realm = CollectionsTest.realmWithGroup("g1");
        GroupMediaCollection media = new GroupMediaCollection(realm, "g1");
        media.queryStateEventBus.register(this);
        media.initializeForGroup();
        Waits.until(() -> states.contains(QueryState.NotQuerying));

        List<String> shown = new ArrayList<>();
        for (MessageDB message : media.items) shown.add(message.getData());
        // The file, created last, comes first.
        assertEquals(Arrays.asList("b.pdf", "a.png"), shown);
        assertTrue(states.contains(QueryState.NoMoreOldItems));
        // Once NoMoreOldItems has been posted, asking for older images leaves the collection at
        // NotQuerying.
        media.loadMoreOldImages();
        assertEquals(QueryState.NotQuerying, states.get(states.size() - 1));
    }
}
