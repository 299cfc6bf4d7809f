/*
 * Stores a two-member group in Realm, subscribes to the tracker's label stream for it, then
 * rewrites the other member's record to check that the label follows. The current user id u1
 * decides which member is the other one.
 */
package com.syvavia.thread_;

import static org.junit.Assert.assertEquals;

import com.syvavia.App.Eko;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.UserDB;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class UserTrackerTest {

    // GTC-20: the chat's subtitle shows the other member's presence and follows its changes.
    @Test
    public void showsWhenTheOtherMemberWasLastSeen() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        Realm realm = RealmLogger.getInstance();
        JSONObject group = new JSONObject("{_id:'d1',users:[{_id:'u1'},{_id:'u2',online:true}]}");
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(GroupDB.class, group));
        // test() subscribes at once. Since u2 starts online, the first label must be the online
        // string.
        io.reactivex.subscribers.TestSubscriber<String> labels = new UserTracker(Eko.get()).track("d1").test();
        labels.awaitCount(1);
        assertEquals(Eko.get().getString(R.string.general_is_online), labels.values().get(0));

        // lastActivity is set two hours back, so the second label counts in hours and reads 2
        // hours ago.
        long seen = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2);
        JSONObject away = new JSONObject("{_id:'u2',online:false,lastActivity:" + seen + "}");
        // createOrUpdateObjectFromJson updates the existing u2 by its _id, which the tracker must
        // pick up as a change.
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(UserDB.class, away));
        com.syvavia.Collections.CollectionsTest.await(() -> labels.valueCount() == 2);
        assertEquals("Last seen 2 hours ago", labels.values().get(1));
    }
}
