/*
 * Checks that ProfileSettingFragment, hosted in a bare AppCompatActivity, refuses edits that the
 * stored preferences do not allow. Before each test, signIn writes the user id to preferences,
 * writes a matching account row to Realm and builds the host activity. show attaches the fragment
 * and drains the main looper so that its view exists. dialog drains the looper again and looks up
 * a fragment by tag. Each test turns off one permission flag, clicks a container and expects the
 * error dialog's tag to be present.
 */
package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private AppCompatActivity host;

    @Before
    public void signIn() throws Exception {
        // The id stored here is the same id that the account JSON below uses for both uid and the
        // user's _id, so preferences and the Realm row agree on who is signed in.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        JSONObject account = new JSONObject()
                .put("uid", "u1")
                .put("user", new JSONObject().put("_id", "u1").put("firstname", "Tess").put("lastname", "Tester")
                        .put("email", "tester@example.com").put("position", "QA lead").put("status", ""))
                .put("network", new JSONObject().put("_id", "n1").put("name", "Test Network").put("cover_photo", ""));
        // createOrUpdateObjectFromJson replaces a row with the same primary key, so running this
        // before every test does not pile up account rows.
        RealmLogger.getInstance().executeTransaction(r -> r.createOrUpdateObjectFromJson(AccountDB.class, account));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View show(Fragment fragment) {
        // commitNow attaches the fragment synchronously, and the idle that follows runs any work
        // the fragment posted to the main looper, so the returned view reflects its settled state.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private <T extends Fragment> T dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        // findFragmentByTag returns null for an unknown tag, which the name test relies on.
        @SuppressWarnings("unchecked") T found = (T) host.getSupportFragmentManager().findFragmentByTag(tag);
        return found;
    }

    // SET-05: without the network's leave the job title cannot be edited
    @Test
    public void theJobTitleNeedsTheNetworksLeave() throws Exception {
        // The flag is set before the fragment is shown, so the visibility of the edit icon
        // reflects the refused permission from the start.
        EkoSharedPreferences.INSTANCE.allowTitleUpdate().set(false);
        View v = show(new ProfileSettingFragment());
        assertEquals(View.GONE, v.findViewById(R.id.title_edit_icon).getVisibility());
        v.findViewById(R.id.titleContainer).performClick();
        assertNotNull(dialog("com.syvavia.eko.ERROR_DIALOG"));
    }

    // SET-06: without the leave to update the account the name cannot be edited.
    @Test
    public void theNameNeedsTheLeaveToUpdate() throws Exception {
        EkoSharedPreferences.INSTANCE.allowAccountUpdate().set(false);
        View v = show(new ProfileSettingFragment());
        v.findViewById(R.id.nameContainer).performClick();
        assertNotNull(dialog("com.syvavia.eko.ERROR_DIALOG"));
        // A null here means the click opened no name edit dialog under that tag; only the error
        // dialog appeared.
        assertNull(dialog("onGroupNameChangeClick"));
    }
}
