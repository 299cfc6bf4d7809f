package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
import com.syvavia.PublicGroups.NetworkFragment;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.WindowSize;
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
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        JSONObject account = new JSONObject()
                .put("uid", "u1")
                .put("user", new JSONObject().put("_id", "u1").put("firstname", "Tess").put("lastname", "Tester")
                        .put("email", "tester@example.com").put("position", "QA lead").put("status", "")
                        .put("extraData", "{\"f1\":\"B-204\"}"))
                .put("network", new JSONObject().put("_id", "n1").put("name", "Test Network").put("cover_photo", "")
                        .put("userProfileFields", new org.json.JSONArray()
                                .put(new JSONObject().put("_id", "f1").put("name", "Desk").put("type", "text").put("isEditable", true))
                                .put(new JSONObject().put("_id", "f2").put("name", "Mobile").put("type", "mobilephone").put("isEditable", true))));
        RealmLogger.getInstance().executeTransaction(r -> r.createOrUpdateObjectFromJson(AccountDB.class, account));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends Fragment> T dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") T found = (T) host.getSupportFragmentManager().findFragmentByTag(tag);
        return found;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // SET-03: the tab shows the signed-in user's profile
    @Test
    public void showsTheOwnProfile() {
        View v = show(new ProfileSettingFragment());
        assertEquals("Tess Tester", text(v, R.id.name));
        assertEquals("Tess Tester", text(v, R.id.headerFullName));
        assertEquals("tester@example.com", text(v, R.id.email));
        assertEquals("QA lead", text(v, com.syvavia.R.id.title));
        assertEquals("Available on Eko", text(v, R.id.status));
    }

    // SET-04: a status picked in the status dialog is saved on the server and shown
    @Test
    public void changesTheStatus() throws Exception {
        View v = show(new ProfileSettingFragment());
        v.findViewById(R.id.statusContainer).performClick();
        StatusDialogFragment status = dialog(StatusDialogFragment.FRAG_TAG);
        ((EditText) status.getView().findViewById(R.id.currentStatus)).setText("Busy");
        status.getView().findViewById(R.id.saveButton).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.statusProgressBar).getVisibility());
        Waits.until(() -> "Busy".equals(text(v, R.id.status)));
        Waits.until(() -> v.findViewById(R.id.statusProgressBar).getVisibility() == View.GONE);
    }

    // SET-05: without the network's leave the job title cannot be edited
    @Test
    public void theJobTitleNeedsTheNetworksLeave() throws Exception {
        EkoSharedPreferences.INSTANCE.allowTitleUpdate().set(false);
        View v = show(new ProfileSettingFragment());
        assertEquals(View.GONE, v.findViewById(R.id.title_edit_icon).getVisibility());
        v.findViewById(R.id.titleContainer).performClick();
        assertNotNull(dialog("com.syvavia.eko.ERROR_DIALOG"));
    }

    private static ViewGroup row(LinearLayout fields, String name) {
        for (int i = 0; i < fields.getChildCount(); i++) {
            View child = fields.getChildAt(i);
            if (child instanceof ViewGroup && name.equals(((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString())) {
                return (ViewGroup) child;
            }
        }
        return null;
    }

    // SET-09: the network's profile fields are listed with the user's values and edited through the server
    @Test
    public void editsAProfileField() throws Exception {
        View v = show(new ProfileSettingFragment());
        LinearLayout fields = v.findViewById(R.id.dynamicViewContainer);
        ViewGroup desk = row(fields, "Desk");
        assertEquals("B-204", ((TextView) desk.getChildAt(1)).getText().toString());

        desk.performClick();
        DialogFragment edit = dialog("f1");
        AlertDialog alert = (AlertDialog) edit.getDialog();
        firstEditText(alert.getWindow().getDecorView()).setText("C-301");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> "C-301".equals(((TextView) row(fields, "Desk").getChildAt(1)).getText().toString()));
    }

    @Test
    public void theEmailCannotBeChanged() {
        View v = show(new ProfileSettingFragment());
        v.findViewById(R.id.emailContainer).performClick();
        assertNotNull(dialog("com.syvavia.eko.ERROR_DIALOG"));
        assertTrue(((ProfileSettingFragment) host.getSupportFragmentManager().findFragmentByTag("tab")).onTabReselect() == false);
    }

    // NET-01: the network tab shows the network's cover at the window's cover height
    @Test
    public void showsTheNetworkCover() {
        View v = show(new NetworkFragment());
        View cover = v.findViewById(R.id.coverPhoto);
        assertEquals(WindowSize.getCoverPhotoHeight(host), cover.getLayoutParams().height);
        assertEquals(View.GONE, v.findViewById(R.id.leaderboard).getVisibility());
        ((NetworkFragment) host.getSupportFragmentManager().findFragmentByTag("tab")).onTabSelect();
    }
}
