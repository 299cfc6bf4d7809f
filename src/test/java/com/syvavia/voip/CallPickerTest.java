package com.syvavia.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.NetworkDB;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.common.voip.EkoVoipUser;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip_.adapter.DialogSelectTypeCallAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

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

    private static <T> T value(Single<T> source) throws InterruptedException {
        TestObserver<T> observer = source.test();
        CallPeer.await(() -> observer.valueCount() == 1 || observer.errorCount() > 0);
        return observer.values().get(0);
    }

    // VOIP-13: the picker offers voice and video with the network's limits; voice, over its limit, is
    // disabled; video starts a direct video call in the group
    @Test
    public void picksTheCallType() throws Exception {
        Realm realm = RealmLogger.getInstance();
        JSONObject limits = new JSONObject().put("_id", "n1").put("voiceCallLimit", 1).put("videoCallLimit", 5);
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(NetworkDB.class, limits));
        NetworkDB network = realm.copyFromRealm(realm.where(NetworkDB.class).equalTo("_id", "n1").findFirst());
        GroupDB group = GroupDBGetter.with()._idEqualTo("g2").get();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogSelectTypeCallAdapter adapter = new DialogSelectTypeCallAdapter(activity, group, network);
        FrameLayout parent = new FrameLayout(activity);

        View voice = adapter.getView(0, null, parent);
        View video = adapter.getView(1, null, parent);
        assertEquals("Voice call", ((TextView) voice.findViewById(R.id.title)).getText().toString());
        assertEquals("Restricted to 1 users", ((TextView) voice.findViewById(R.id.desc)).getText().toString());
        assertEquals("Up to 5 users", ((TextView) video.findViewById(R.id.desc)).getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.desc).getVisibility());
        assertFalse(voice.isEnabled());
        assertEquals(0.5f, voice.getAlpha(), 0f);
        CallPeer.await(video::isEnabled);
        assertTrue(video.isEnabled());

        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            video.performClick();
            CallPeer.await(() -> ann.heard("call.received"));
            String received = ann.events.get(0);
            assertTrue(received, received.contains("\"type\":\"direct_chat\"") && received.contains("\"video\":true"));
        }
    }

    // CMN-03: calls show the names of the stored users and groups, a user not stored yet is fetched; a member
    // stored without a name and an unknown group read "Unknown"
    @Test
    public void displayInfo() throws Exception {
        EkoVoipUser users = new EkoVoipUser();
        assertEquals("Bob Baker", value(users.user("u3")).getDisplayName());
        assertEquals("Unknown", value(users.user("u2")).getDisplayName());
        assertEquals("Design", value(users.group("g2")).getDisplayName());
        VoipUser.CallInfo unknown = value(users.group("g9"));
        assertEquals("Unknown", unknown.getDisplayName());
        assertEquals("", unknown.getDisplayImageUrl());
    }
}
