package com.syvavia.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.syvavia.App.RealmLogger;
import com.syvavia.Models.NetworkDB;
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

    // VOIP-13: a call type over the network's limit is disabled and says so
    @Test
    public void aTypeOverItsLimitIsDisabled() throws Exception {
        Realm realm = RealmLogger.getInstance();
        JSONObject limits = new JSONObject().put("_id", "n1").put("voiceCallLimit", 1).put("videoCallLimit", 5);
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(NetworkDB.class, limits));
        NetworkDB network = realm.copyFromRealm(realm.where(NetworkDB.class).equalTo("_id", "n1").findFirst());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View voice = new DialogSelectTypeCallAdapter(activity, GroupDBGetter.with()._idEqualTo("g2").get(), network).getView(0, null, new FrameLayout(activity));
        assertEquals("Restricted to 1 users", ((TextView) voice.findViewById(R.id.desc)).getText().toString());
        assertFalse(voice.isEnabled());
        assertEquals(0.5f, voice.getAlpha(), 0f);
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
