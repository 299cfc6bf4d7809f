package com.syvavia.card.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.Eko;
import com.syvavia.card.activity.CardSharedUserActivity;
import com.syvavia.card.intent.CardSharedUserIntent;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.transport.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardSharedUserAdapterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static RecyclerView members(CardSharedUserActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.card_member_list);
        Waits.until(() -> list.getChildCount() == 3);
        return list;
    }

    // CARD-07: rows mark the creator; outside edit mode a tap opens the member's profile.
    @Test
    public void aTapOpensTheProfileAndTheCreatorIsMarked() throws Exception {
        CardSharedUserActivity activity = Robolectric.buildActivity(CardSharedUserActivity.class,
                new CardSharedUserIntent(Eko.get(), "c2")).setup().get();
        RecyclerView list = members(activity);

        assertEquals(View.VISIBLE, row(list, "Ann Archer").findViewById(R.id.creator_view).getVisibility());
        assertEquals(View.GONE, row(list, "Bob Baker").findViewById(R.id.creator_view).getVisibility());
        assertEquals(View.GONE, row(list, "Bob Baker").findViewById(R.id.delete_icon).getVisibility());

        row(list, "Bob Baker").findViewById(R.id.parent).performClick();
        assertEquals(ContactProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // CARD-07: in edit mode taps select members but never the creator; each change tells the count; the selection is what is removed.
    @Test
    public void editModeSelectsMembersButNotTheCreator() throws Exception {
        CardSharedUserActivity activity = Robolectric.buildActivity(CardSharedUserActivity.class,
                new CardSharedUserIntent(Eko.get(), "c2")).setup().get();
        RecyclerView list = members(activity);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        List<Integer> counts = new ArrayList<>();
        ((CardSharedUserAdapter) adapter).userCountObservable().subscribe(counts::add);

        activity.findViewById(R.id.card_member_edit).performClick();
        Waits.until(() -> row(list, "Bob Baker").findViewById(R.id.delete_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, "Ann Archer").findViewById(R.id.delete_icon).getVisibility());

        row(list, "Bob Baker").findViewById(R.id.parent).performClick();
        row(list, "Ann Archer").findViewById(R.id.parent).performClick();
        Waits.until(() -> ((CheckBox) row(list, "Bob Baker").findViewById(R.id.delete_icon)).isChecked());
        assertArrayEquals(new String[]{"u3"}, ((CardSharedUserAdapter) adapter).getUserIds());
        assertEquals(1, counts.size());
        assertFalse(((CardSharedUserAdapter) adapter).getUserIdList().contains("u2"));

        activity.findViewById(R.id.card_member_edit).performClick();
        assertEquals(0, ((CardSharedUserAdapter) adapter).getUserIds().length);
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
