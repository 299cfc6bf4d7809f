package com.syvavia.card.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Stream.RxEkoStream;
import com.syvavia.config.Waits;
import com.syvavia.transport.StandInServer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardSearchTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static RendererBuilder<CardSearchResultData> builder() {
        return new RendererBuilder<>(Collections.emptyList());
    }

    /** Counts the pages the adapter took in. */
    private static AtomicInteger pages(RecyclerView.Adapter<?> adapter) {
        AtomicInteger pages = new AtomicInteger();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages.incrementAndGet();
            }
        });
        return pages;
    }

    // CARD-08: a card search lists the cards whose text holds the query, within the group and archive state asked.
    @Test
    public void findsCardsByTextGroupAndArchiveState() throws Exception {
        CardSearchRendererAdapter milk = new CardSearchRendererAdapter(builder(), "milk", null, false);
        CardSearchRendererAdapter inG1 = new CardSearchRendererAdapter(builder(), "milk", "g1", false);
        CardSearchRendererAdapter archived = new CardSearchRendererAdapter(builder(), "milk", null, true);
        AtomicInteger inG1Pages = pages(inG1);
        AtomicInteger archivedPages = pages(archived);
        Waits.until(() -> milk.getItemCount() == 1);
        Waits.until(() -> inG1Pages.get() == 1 && archivedPages.get() == 1);
        assertEquals(0, inG1.getItemCount());
        assertEquals(0, archived.getItemCount());
    }

    @Test
    public void anEmptyQuerySendsNothing() throws Exception {
        CardSearchRendererAdapter empty = new CardSearchRendererAdapter(builder(), "  ", null, false);
        Thread.sleep(300);
        assertEquals(0, empty.getItemCount());
    }
}
