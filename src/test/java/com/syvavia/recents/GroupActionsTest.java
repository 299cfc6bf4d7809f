/*
 * Checks two recents controllers against the StandInServer rule and a new Realm that each test
 * seeds with group g2, its thread t2 and t2's unread counters. The mark-read test expects a
 * refused request to leave the stored counters as they were and to show a failure toast. The
 * pin-limit test writes pinned groups directly into Realm and asks GroupPinUnpinController whether
 * the limit is reached. await lets tests wait for results that arrive through main-thread
 * callbacks.
 */
package com.syvavia.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.App.Eko;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.recents.model.GroupMarkReadController;
import com.syvavia.recents.model.GroupPinUnpinController;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupActionsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void store() {
        // A nanoTime-based name gives each test its own empty database before the seed is written.
        RealmLogger.config = new RealmConfiguration.Builder().name("recents-" + System.nanoTime()).build();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject("{_id:'g2',name:'Design',unreadCount:5,mentionCount:2}"));
            realm.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject("{_id:'t2',gid:'g2',name:'General Discussion'}"));
            realm.createOrUpdateObjectFromJson(ThreadUnreadDB.class, new JSONObject("{_id:'t2',messageCount:10,unreadCount:3,mentionCount:1}"));
        });
    }

    /**
     * Polls the condition for up to 10 seconds, idling the main looper on each pass so posted
     * callbacks such as toasts can run. The final assert fails the test if the condition never
     * became true.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /**
     * Returns null when no row has the id. Otherwise it returns copyFromRealm of the match.
     */
    private static <T extends io.realm.RealmModel> T read(Class<T> type, String id) {
        Realm realm = RealmLogger.getInstance();
        T found = realm.where(type).equalTo("_id", id).findFirst();
        return found == null ? null : realm.copyFromRealm(found);
    }

    // PCR-06: a refused request keeps the counters and shows the failure toast.
    @Test
    public void aRefusedMarkReadShowsTheFailure() throws Exception {
        // "g-unknown" is none of the seeded ids; the request for it is expected to be refused.
        GroupMarkReadController.INSTANCE.execute(Eko.get(), "g-unknown");

        await(() -> ShadowToast.showedToast(Eko.get().getString(R.string.unable_to_mark_as_read)));
        // The seeded unreadCount of 5 is unchanged after the failure.
        assertEquals(5, read(GroupDB.class, "g2").getUnreadCount());
    }

    // PCR-07: three pinned, live groups reach the limit; archived or deleted ones don't count.
    @Test
    public void threeLivePinnedGroupsReachTheLimit() {
        // p1 and p2 are live and pinned, and p3 is archived. Seeded g2 is not pinned, so only two
        // pins count, which stays under the limit.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject("{_id:'p1',isPinned:true}"));
            realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject("{_id:'p2',isPinned:true}"));
            realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject("{_id:'p3',isPinned:true,isArchived:true}"));
        });
        assertFalse(GroupPinUnpinController.INSTANCE.reachMaxPinCount());
        // p4 makes the third live pinned group, which reaches the limit.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm ->
                realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject("{_id:'p4',isPinned:true}")));
        assertTrue(GroupPinUnpinController.INSTANCE.reachMaxPinCount());
    }
}
