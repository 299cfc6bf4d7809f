package com.syvavia.card.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvavia.config.Waits;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.transport.StandInServer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardMemberSearchTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static CardSharedUserSearchRendererAdapter search(String cardId, String query, List<Boolean> empty) {
        CardSharedUserSearchRendererAdapter adapter = new CardSharedUserSearchRendererAdapter(cardId,
                new RendererBuilder<Contact>(Collections.emptyList()), query);
        adapter.subscribeEmptyResult().subscribe(empty::add);
        return adapter;
    }

    // A user outside the card is not found, and the empty result is told.
    @Test
    public void aNonMemberIsNotFound() throws Exception {
        List<Boolean> empty = new ArrayList<>();
        CardSharedUserSearchRendererAdapter bob = search("c1", "bob", empty);
        Waits.until(() -> !empty.isEmpty());
        assertEquals(0, bob.getItemCount());
        assertEquals(Boolean.TRUE, empty.get(0));
    }

    @Test
    public void anEmptyQueryShowsPlaceholders() {
        CardSharedUserSearchRendererAdapter adapter = search("c2", " ", new ArrayList<>());
        assertEquals(3, adapter.getItemCount());
        assertSame(Contacts.PROXY, adapter.getItem(0));
    }
}
