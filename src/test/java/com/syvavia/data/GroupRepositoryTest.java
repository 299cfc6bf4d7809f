/*
 * Runs the group repository against the server rule and the Realm database from RealmLogger,
 * covering sync, archiving, pinning, creation and conference calls. Each test starts an Rx call,
 * drives it to an end with settle, then checks the observer, Realm or GroupObjectUC. The other
 * repository and domain tests import settle statically, so its timeout and polling are shared by
 * all of them.
 */
package com.syvavia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.ConferenceData;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.MessageDB;
import com.syvavia.NewGroup.model.CreateGroup;
import com.syvavia.NewGroup.model.CreateGroupResult;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepositoryImpl;
import com.syvavia.domain.group.single.GroupObjectUC;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class GroupRepositoryTest {

    /**
     * Applied around each test; the assertions rely on it answering for groups g1 and g2.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private final GroupRepositoryImpl repository = new GroupRepositoryImpl(new GroupLocalDataStoreImpl(), new GroupRemoteDataStoreImpl());

    /**
     * Idles the main looper until the observer completes or fails, for at most about ten seconds,
     * and returns it either way, so a timeout shows up only through the caller's assertComplete or
     * assertError.
     */
    public static <T> TestObserver<T> settle(TestObserver<T> observer) throws InterruptedException {
        // The observer is checked before each pass and the 20 ms sleep follows each idle, so a
        // call that ends during the third idle returns after about 60 ms of sleep.
        for (long end = System.currentTimeMillis() + 10000; !observer.isTerminated() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    /**
     * Reads Realm directly, bypassing the repository; findFirst gives null when no row matches.
     */
    private static GroupDB stored(String id) {
        return RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", id).findFirst();
    }

    // A03-24
    @Test
    public void syncedGroupIsStoredAndArchivedOnTheServerAndLocally() throws Exception {
        settle(repository.sync("g2").test()).assertComplete();
        assertEquals("Design", new GroupObjectUC(repository).execute(GroupDBGetter.with()._idEqualTo("g2")).getName());

        settle(repository.archiveGroup("g2").test()).assertComplete();
        // Matching both the id and the archived flag shows that the local copy changed, not just
        // the server's.
        assertEquals(1, RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", "g2").equalTo("isArchived", true).count());
    }

    // A03-26: a pushed list of pinned chats becomes the pinned set; a chat pinned before is unpinned.
    @Test
    public void pinnedChatsReplaceThePinnedSet() throws Exception {
        // Pins g2 first so the later push has an earlier pin to clear; the outcome of this call is
        // not asserted.
        settle(new com.syvavia.data.group.repository.PinChatsSaver(repository).apply(new org.json.JSONArray("[\"g2\"]")).test());
        org.json.JSONArray pins = new com.syvavia.data.group.datastore.remote.PinChatsMapper(new GroupRemoteDataStoreImpl())
                .apply(new com.syvavia.service.socket.model.data.SocketMessageData(new org.json.JSONArray("[{\"_id\":\"g1\"}]")));
        settle(new com.syvavia.data.group.repository.PinChatsSaver(repository).apply(pins).test()).assertComplete();
        // g1 being pinned and a pinned count of 1 together show that g2 was unpinned.
        assertEquals("g1", RealmLogger.getInstance().where(GroupDB.class).equalTo("isPinned", true).findFirst().get_id());
        assertEquals(1, RealmLogger.getInstance().where(GroupDB.class).equalTo("isPinned", true).count());
    }

    @Test
    public void createdGroupComesBackWithItsIdAndIsStored() throws Exception {
        // The server assigns the group id, which is read back from the result.
        TestObserver<CreateGroupResult> created = settle(repository.create(
                new CreateGroup("private", Collections.singletonMap("name", "Launch"), Arrays.asList("u2"), false)).test());
        created.assertComplete();
        CreateGroupResult result = created.values().get(0);
        assertEquals("private", result.getGroupType());
        assertEquals("Launch", stored(result.getGroupId()).getName());
    }

    @Test
    public void unknownGroupIsNotFoundLocallyAndFailsToSync() throws Exception {
        // An unknown id yields the GROUP_NOT_FOUND value rather than null, while syncing it ends
        // in an error of any type.
        assertEquals(com.syvavia.Models.Group.GROUP_NOT_FOUND, new GroupObjectUC(repository).execute(GroupDBGetter.with()._idEqualTo("nope")));
        settle(repository.sync("nope").test()).assertError(Throwable.class);
    }

    // A03-25
    @Test
    public void startedConferenceIsJoinedAndItsMessageStored() throws Exception {
        TestObserver<ConferenceData> started = settle(repository.startConference("g1").test());
        started.assertComplete();
        ConferenceData room = started.values().get(0);
        assertTrue(room.getUrl().contains("/conference/room/" + room.getRoomName()));
        assertEquals(1, RealmLogger.getInstance().where(MessageDB.class).equalTo("type", "conference").count());
    }

    @Test
    public void joiningAnUnknownRoomFailsWithTheHttpCode() throws Exception {
        TestObserver<ConferenceData> started = settle(repository.startConference("g1").test());
        String url = started.values().get(0).getUrl();
        String join = url.substring(0, url.indexOf("/conference/")) + "/conference/join";
        TestObserver<ConferenceData> joined = settle(repository.joinConference("g1", "m", join, "{\"gid\":\"g1\",\"roomName\":\"gone\"}").test());
        // The error message starts with code: and the HTTP status, because the body names a room
        // this test did not start.
        joined.assertError(e -> e.getMessage().startsWith("code:404"));
        assertFalse(joined.values().size() > 0);
    }
}
