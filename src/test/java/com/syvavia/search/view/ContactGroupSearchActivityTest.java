package com.syvavia.search.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.member.model.Member;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactGroupSearchActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private ContactGroupSearchActivity activity;
    private RecyclerView list;

    /** The member search opened on the General workspace, searched for Ann. */
    private void searchGeneral() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        JSONObject group = new JSONObject().put("_id", "g1").put("name", "General").put("type", "public");
        RealmLogger.getInstance().executeTransaction(realm -> realm.createOrUpdateObjectFromJson(GroupDB.class, group));
        Member.get("g1", 0);
        Waits.until(() -> member("u1") != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactGroupSearchActivity.class).putExtra(ContactGroupSearchActivity.EXTRA_GROUP_ID, "g1");
        activity = Robolectric.buildActivity(ContactGroupSearchActivity.class, intent).setup().get();
        activity.onQueryTextChange("ann");
        list = activity.findViewById(R.id.contact_group_search_recycler_view);
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private static GroupUserDB member(String uid) {
        return RealmLogger.getInstance().where(GroupUserDB.class).equalTo("gid", "g1").equalTo("_id", uid).findFirst();
    }

    private View row() {
        return list.getLayoutManager().findViewByPosition(0);
    }

    private AlertDialog confirm(String item) {
        row().findViewById(R.id.contact_action_image_view).performClick();
        ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(item)) {
                items.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    // GTC-13: cancelling the confirmation changes nothing.
    @Test
    public void cancelledRemovalSendsNothing() throws Exception {
        searchGeneral();
        AlertDialog dialog = confirm("Remove from group");
        assertEquals("Remove Ann Archer from General?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("member", member("u2").getRole());
    }

    // MEM-05: a member who does not moderate the group gets no actions on the rows.
    @Test
    public void membersWhoDoNotModerateGetNoActions() throws Exception {
        searchGeneral();
        EkoSharedPreferences.INSTANCE.myUserId().set("u2");
        activity.onQueryTextChange("bob");
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, row().findViewById(R.id.contact_action_image_view).getVisibility());
    }
}
