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

    // CARD-08: a hashtag search finds the cards tagged with it.
    @Test
    public void findsCardsByHashtag() throws Exception {
        JSONObject card = new JSONObject().put("_id", "c9").put("components", new JSONArray()
                .put(new JSONObject().put("_id", "x9").put("type", "text").put("data", new JSONObject().put("value", "Fix #urgent"))));
        RxEkoStream.INSTANCE.send(() -> "v0/card.create", card, null).blockingGet();

        HashTagSearchRendererAdapter urgent = new HashTagSearchRendererAdapter(builder(), "urgent");
        HashTagSearchRendererAdapter milk = new HashTagSearchRendererAdapter(builder(), "milk");
        AtomicInteger milkPages = pages(milk);
        Waits.until(() -> urgent.getItemCount() == 1 && milkPages.get() == 1);
        assertEquals(0, milk.getItemCount());
    }

    // CARD-08: the linked-card search lists even for an empty query, but never the card being linked from.
    @Test
    public void linkedSearchLeavesOutItsOwnCard() throws Exception {
        LinkedCardSearchRendererAdapter linked = new LinkedCardSearchRendererAdapter(builder(), "", "c1");
        AtomicInteger linkedPages = pages(linked);
        Waits.until(() -> linkedPages.get() == 1);
        assertEquals(1, linked.getItemCount());
    }

    @Test
    public void anEmptyQuerySendsNothing() throws Exception {
        CardSearchRendererAdapter empty = new CardSearchRendererAdapter(builder(), "  ", null, false);
        Thread.sleep(300);
        assertEquals(0, empty.getItemCount());
    }
}
