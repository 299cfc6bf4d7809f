/*
 * Checks RecentCommendationsDialogFragment against stored Realm data only, with no server rule.
 * Three commendations are stored, two of them unread, together with the giver u2. The dialog's
 * title counts the unread ones, and its list shows one row per unread commendation. A row click
 * adds CommendationDetailDialogFragment, a click on the row's first child starts
 * ContactProfileActivity for the giver, and dismissing marks the unread ones as read.
 */
package com.syvavia.Commendation;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Commendation;
import com.syvavia.Models.CommendationDB;
import com.syvavia.Models.UserDB;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentCommendationsTest {

    // GTC-31: the unread commendations show in the dialog; a row opens its detail, an avatar the giver's profile, dismissing marks them read.
    @Test
    public void recentCommendationsShowAndAreMarkedReadOnDismiss() throws Exception {
        Realm realm = RealmLogger.getInstance();
        JSONObject giver = new JSONObject("{_id:'u2',firstname:'Ann',lastname:'Archer'}");
        // c3 is already read and must be left out of the dialog; c2's giver u3 has no stored
        // UserDB.
        JSONArray commendations = new JSONArray("[{_id:'c1',from:'u2',message:'Great demo',isRead:false},"
            + "{_id:'c2',from:'u3',message:'Thanks',isRead:false},{_id:'c3',from:'u2',message:'Seen',isRead:true}]");
        realm.executeTransaction(r -> {
            r.createOrUpdateObjectFromJson(UserDB.class, giver);
            r.createOrUpdateAllFromJson(CommendationDB.class, commendations);
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Showing the dialog commits a fragment transaction; idling the main looper lets it create
        // its view before getView is called.
        RecentCommendationsDialogFragment.showInstance(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RecentCommendationsDialogFragment.FRAG_TAG);
        View view = dialog.getView();

        assertEquals("You received 2 new thumbs up", ((TextView) view.findViewById(com.syvavia.R.id.title)).getText().toString());
        ListView list = view.findViewById(com.syvavia.eko.R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // In a row, child 0 is the giver's avatar and child 1 holds the giver's name and the
        // message separated by a colon; the name comes from the stored UserDB.
        LinearLayout row = (LinearLayout) list.getAdapter().getView(0, null, list);
        assertEquals("Ann Archer: Great demo", ((TextView) row.getChildAt(1)).getText().toString());

        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The detail dialog is tagged with its class name.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CommendationDetailDialogFragment.class.getName()));

        row.getChildAt(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u2", profile.getStringExtra(ContactProfileActivity.EXTRA_USER_ID));

        view.findViewById(com.syvavia.eko.R.id.dismiss).performClick();
        // Dismissing marks the commendations read asynchronously, so the test polls until
        // Commendation.unreads is empty.
        await(() -> Commendation.unreads(realm).size() == 0);
        assertEquals(0, Commendation.unreads(realm).size());
    }
}
