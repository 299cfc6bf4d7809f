/*
 * Exercises the home Cards tab against the StandInServer rule: the list with its unread badge,
 * long-press actions, the archive screen and search. longPress fires the row's long-click listener
 * and then clicks an entry in the latest dialog's list. The tests therefore rely on entry 0
 * pinning and entry 1 archiving. Each state change is checked both in the server's copy of card c1
 * and in the visible text.
 */
package com.syvavia.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.R;
import com.syvavia.card.activity.CardAutoSaveActivity;
import com.syvavia.card.activity.CardSearchActivity;
import com.syvavia.card.activity.CardArchiveListActivity;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardListScreenTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The row's list position is found from its view and passed as both position and id, with a
     * null view. The dialog lookup right after needs the long press to have shown a dialog.
     */
    static void longPress(HomeActivity2 home, String title, int item) {
        ListView list = home.findViewById(R.id.card_list);
        int at = list.getPositionForView(CardTests.row(home, title));
        list.getOnItemLongClickListener().onItemLongClick(list, null, at, at);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    // CARD-11, CARD-16, G5, G11: the Cards tab lists my cards by title with the unread badge; a long press pins one (starred) and archives it; the archive list (from the tab's menu) unarchives all.
    @Test
    public void listsPinsArchivesAndUnarchivesAll() throws Exception {
        HomeActivity2 home = CardTests.cardsTab();
        CardTests.await(() -> CardTests.text(home, "Buy milk") != null);
        TextView unread = home.findViewById(R.id.card_unread_count);
        CardTests.await(() -> unread.getText().length() > 0);
        // The visible badge and the stored badge count must agree; both are 2 for the seeded
        // cards.
        assertEquals("2", unread.getText().toString());
        assertEquals(2, EkoSharedPreferencesSingleWrapper.INSTANCE.cardBadgeCount());

        longPress(home, "Buy milk", 0);
        CardTests.await(() -> CardTests.server("get", "c1").getBoolean("isFavorited"));
        // A pinned card's title gains a trailing space and a star (U+2605).
        CardTests.await(() -> CardTests.text(home, "Buy milk \u2605") != null);

        longPress(home, "Buy milk", 1);
        // optBoolean reads a missing isArchived as false, so the same check works before and after
        // the flag is written.
        CardTests.await(() -> CardTests.server("get", "c1").optBoolean("isArchived"));
        CardTests.await(() -> CardTests.text(home, "Buy milk") == null);

        shadowOf(home).clickMenuItem(R.id.card_archived);
        CardArchiveListActivity archive = CardTests.next(home);
        CardTests.await(() -> CardTests.text(archive, "Buy milk") != null);
        // The archive screen must not offer the create action the Cards tab has.
        assertNull(CardTests.text(archive, home.getString(R.string.card_create)));
        CardTests.text(archive, home.getString(R.string.card_unarchive_all)).performClick();
        CardTests.await(() -> !CardTests.server("get", "c1").optBoolean("isArchived"));
        CardTests.await(() -> CardTests.text(archive, "Buy milk") == null);
    }

    // CARD-08: the list's search sends nothing for its empty query (the stand-in would answer every card), finds cards by their text; a result opens its card.
    @Test
    public void searchFindsAndOpensACard() throws Exception {
        HomeActivity2 home = CardTests.cardsTab();
        home.findViewById(R.id.card_list_search).performClick();
        CardSearchActivity search = CardTests.next(home);
        // A real-time sleep followed by a main-looper drain lets any pending work for the empty
        // query finish before the results are counted as zero.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.card_search_results)).getAdapter().getItemCount());
        ((TextView) search.findViewById(R.id.card_search_query)).setText("milk");
        CardTests.await(() -> CardTests.text(search, "Buy milk") != null);
        CardTests.text(search, "Buy milk").performClick();
        // Only the target class of the started intent is checked; the card screen itself is not
        // run here.
        assertEquals(CardAutoSaveActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
