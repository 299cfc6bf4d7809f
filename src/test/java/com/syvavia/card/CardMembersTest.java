/*
 * Checks the members screen for card c2 in one ordered run: paging, creator marking, opening a
 * profile, search, removal in edit mode, adding through the user picker, and the activity log. The
 * StandInServer rule is seeded first so that c2 has enough members to need a second page. Every
 * later count depends on that seed: removing Bob Baker drops the server count from 22 to 21, and
 * adding him back restores 22. The log must then show the removal.
 */
package com.syvavia.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.Eko;
import com.syvavia.card.activity.CardAutoSaveActivity;
import com.syvavia.card.activity.CardLogActivity;
import com.syvavia.card.activity.CardSharedUserActivity;
import com.syvavia.chatv2.ui.activity.UserPickerActivity;
import com.syvavia.eko.R;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardMembersTest {

    /** Card c2 gets 19 more members, so its members take two pages; the network allows a card as many. */
    @Rule
    public final StandInServer server = new StandInServer(seed -> {
        try {
            // The limit of 22 equals the 22 rows the test expects c2 to list after seeding, so
            // re-adding Bob fills the card exactly to the limit.
            seed.put("cardUserLimit", 22);
            JSONObject c2 = seed.getJSONArray("cards").getJSONObject(1);
            // i runs from 10 to 28, giving 19 users m10 to m28. Each is put both in the users
            // array and in c2's userIds.
            for (int i = 10; i < 29; i++) {
                seed.getJSONArray("users").put(new JSONObject().put("_id", "m" + i).put("firstname", "Member").put("lastname", "M" + i).put("nid", "n1"));
                c2.getJSONArray("userIds").put("m" + i);
            }
        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException, which the lambda cannot throw, so
            // it is rethrown unchecked and fails the rule's setup.
            throw new IllegalStateException(e);
        }
    });

    // CARD-07, CARD-09, CARD-15, G12: "Add people" lists the members, creator first and marked, paging in the rest as the list
    // scrolls; a tap opens a profile; the search finds a member; in edit mode the creator can't be picked, and a removed
    // member shows in the activity log; a colleague tapped in the picker is added.
    @Test
    public void membersArePagedSearchedRemovedAndLogged() throws Exception {
        CardAutoSaveActivity card = CardScreenTest.openCard(Eko.get().getString(R.string.card_untitled));
        card.findViewById(R.id.card_action_add_people).performClick();
        CardSharedUserActivity members = CardTests.next(card);
        RecyclerView list = members.findViewById(R.id.card_member_list);
        // The first page is expected to hold at least 20 rows. Each poll then scrolls 100000
        // pixels down to pull in more, until the count reaches 22.
        CardTests.await(() -> list.getAdapter().getItemCount() >= 20);
        CardTests.await(() -> {
            list.scrollBy(0, 100000);
            return list.getAdapter().getItemCount() == 22;
        });
        // The creator is expected at adapter position 0, so the list goes back to the top before
        // its row is looked up.
        list.scrollToPosition(0);
        View ann = CardTests.row(members, "Ann Archer");
        assertEquals(0, list.getChildAdapterPosition(ann));
        assertEquals(View.VISIBLE, ann.findViewById(R.id.creator_view).getVisibility());
        assertEquals(View.GONE, CardTests.row(members, "Bob Baker").findViewById(R.id.creator_view).getVisibility());
        CardTests.row(members, "Bob Baker").findViewById(R.id.parent).performClick();
        assertEquals(ContactProfileActivity.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());

        TextView search = members.findViewById(R.id.card_member_search);
        RecyclerView found = members.findViewById(R.id.card_member_search_results);
        search.setText("Bob");
        CardTests.await(() -> found.getAdapter().getItemCount() == 1);

        // The query is cleared before edit mode so that the rows tapped next come from the member
        // list.
        search.setText("");
        members.findViewById(R.id.card_member_edit).performClick();
        // Both rows are tapped, but only Bob's delete checkbox may end up checked. The creator's
        // must stay unchecked.
        CardTests.row(members, "Ann Archer").findViewById(R.id.parent).performClick();
        CardTests.row(members, "Bob Baker").findViewById(R.id.parent).performClick();
        CardTests.await(() -> ((CheckBox) CardTests.row(members, "Bob Baker").findViewById(R.id.delete_icon)).isChecked());
        assertFalse(((CheckBox) CardTests.row(members, "Ann Archer").findViewById(R.id.delete_icon)).isChecked());
        members.findViewById(R.id.card_member_remove).performClick();
        // Removal is confirmed twice: the server's userIds drop to 21, and Bob's row disappears.
        CardTests.await(() -> CardTests.server("get", "c2").getJSONArray("userIds").length() == 21 && CardTests.row(members, "Bob Baker") == null);

        members.findViewById(R.id.card_member_add).performClick();
        // The picker starts asynchronously, so the test waits for a started intent before next
        // takes it.
        CardTests.await(() -> shadowOf(members).peekNextStartedActivity() != null);
        UserPickerActivity picker = CardTests.next(members);
        CardTests.await(() -> CardTests.row(picker, "Bob Baker") != null);
        CardTests.row(picker, "Bob Baker").performClick();
        ((TextView) picker.findViewById(R.id.searchBar)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        CardTests.returnResult(members, picker);
        CardTests.await(() -> CardTests.server("get", "c2").getJSONArray("userIds").length() == 22);
        CardTests.await(() -> CardTests.row(members, "Bob Baker") != null);

        card.findViewById(R.id.card_action_log).performClick();
        CardLogActivity log = CardTests.next(card);
        // The log line names the acting user, Tess Tester, and the removed member.
        CardTests.await(() -> CardTests.text(log, "Tess Tester removed Bob Baker") != null);
    }
}
