package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Commendation.RecentCommendationsDialogFragment;
import com.syvavia.Models.CommendationDB;
import com.syvavia.Models.UserDB;
import com.syvavia.Models.AccountDB;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.PinLockSettingIntent;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingEditsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private AppCompatActivity host;
    private ProfileSettingFragment fragment;
    private View view;

    @Before
    public void showProfile() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        JSONObject account = new JSONObject().put("uid", "u1")
                .put("user", new JSONObject().put("_id", "u1").put("firstname", "Tess").put("lastname", "Tester").put("status", ""))
                .put("network", new JSONObject().put("_id", "n1").put("name", "Test Network").put("cover_photo", ""));
        RealmLogger.getInstance().executeTransaction(r -> r.createOrUpdateObjectFromJson(AccountDB.class, account));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ProfileSettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        view = fragment.getView();
    }

    private DialogFragment dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // SET-06: without the leave to update the account the name cannot be edited.
    @Test
    public void theNameNeedsTheLeaveToUpdate() throws Exception {
        EkoSharedPreferences.INSTANCE.allowAccountUpdate().set(false);
        view.findViewById(R.id.nameContainer).performClick();
        assertNotNull(dialog("com.syvavia.eko.ERROR_DIALOG"));
        assertNull(dialog("onGroupNameChangeClick"));
    }

    // SET-08: with the socket connected, the avatar and the cover open the camera-or-gallery choice.
    @Test
    public void avatarAndCoverOpenThePicker() throws Exception {
        view.findViewById(R.id.avatarEdit).performClick();
        assertNotNull(dialog("com.syvavia.eko.CAMERA_GALLERY_DIALOG"));
        host.getSupportFragmentManager().beginTransaction().remove(dialog("com.syvavia.eko.CAMERA_GALLERY_DIALOG")).commitNow();
        view.findViewById(R.id.coverPhotoEdit).performClick();
        assertNotNull(dialog("com.syvavia.eko.CAMERA_GALLERY_DIALOG"));
    }

    // SET-10: switching the pin lock on opens the pin screen to set one.
    @Test
    public void pinLockSwitchOpensThePinScreen() {
        ((SwitchCompat) view.findViewById(R.id.pin_lock_switch)).setChecked(true);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(new PinLockSettingIntent(host).getComponent(), started.getComponent());
        assertEquals(0, started.getIntExtra("type", -1));
    }

    // SET-11: with commendations on, a levelled user gets the yellow thumb and the count from the server; unread ones show on tab select.
    @Test
    public void showsTheCommendationBits() throws Exception {
        java.lang.reflect.Field active = Class.forName("com.syvavia.config.EkoConfig$EkoConfigSources").getDeclaredField("ACTIVE");
        active.setAccessible(true);
        SharedPreferences config = (SharedPreferences) active.get(null);
        config.edit().putString("com.syvavia.commendation", "{\"identifier\":\"com.syvavia.commendation\",\"enabled\":true}").commit();
        try {
            JSONObject levelled = new JSONObject().put("_id", "u1").put("level", 1);
            JSONObject unread = new JSONObject().put("_id", "c1").put("from", "u2").put("message", "Great demo").put("isRead", false);
            RealmLogger.getInstance().executeTransaction(r -> {
                r.createOrUpdateObjectFromJson(UserDB.class, levelled);
                r.createOrUpdateObjectFromJson(CommendationDB.class, unread);
            });
            ProfileSettingFragment tab = new ProfileSettingFragment();
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab, "tab").commitNow();
            View v = tab.getView();
            assertEquals(View.VISIBLE, v.findViewById(R.id.viewCommendation).getVisibility());
            assertEquals(R.drawable.ic_thumbsup_yellow_45dp, shadowOf(((ImageView) v.findViewById(R.id.thumbsup)).getDrawable()).getCreatedFromResId());
            TextView count = v.findViewById(R.id.commendationStatus);
            Waits.until(() -> count.getVisibility() == View.VISIBLE);
            assertEquals("1", count.getText().toString());

            tab.onTabSelect();
            assertNotNull(dialog(RecentCommendationsDialogFragment.FRAG_TAG));
        } finally {
            config.edit().remove("com.syvavia.commendation").commit();
        }
    }
}
