package com.syvavia.card;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.syvavia.R;
import com.syvavia.card.fragment.CardArchiveListFragment;
import com.syvavia.card.fragment.CardListFragment;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardListScreenTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static ListView show(androidx.fragment.app.Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView().findViewById(R.id.card_list);
    }

    private static int indexOf(ListView list, String cardId) {
        for (int i = 0; i < list.getCount(); i++) if (cardId.equals(list.getItemAtPosition(i))) return i;
        return -1;
    }

    // CARD-11, CARD-16: the card list shows my cards from the server; a long press archives one, and the archive list then shows it.
    @Test
    public void listsCardsAndArchivesOne() throws Exception {
        ListView list = show(new CardListFragment());
        CardTests.await(() -> indexOf(list, "c1") >= 0);
        int at = indexOf(list, "c1");
        list.getOnItemLongClickListener().onItemLongClick(list, null, at, at);
        CardTests.await(() -> CardTests.server("get", "c1").optBoolean("isArchived"));
        CardTests.await(() -> indexOf(list, "c1") < 0);

        ListView archived = show(new CardArchiveListFragment());
        CardTests.await(() -> indexOf(archived, "c1") >= 0);
        assertTrue(indexOf(archived, "c2") < 0);
    }
}
