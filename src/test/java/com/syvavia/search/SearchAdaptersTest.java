/*
 * Checks the item counts of two search adapters built with an empty RendererBuilder. The tests
 * cover the contact adapter's placeholders for a blank query and the group chat adapter's hits in
 * a known group versus an unknown one.
 */
package com.syvavia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvavia.config.Waits;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.search.adapter.ContactSearchRendererAdapter;
import com.syvavia.search.adapter.GroupChatSearchRendererAdapter;
import com.syvavia.transport.StandInServer;
import com.pedrogomez.renderers.RendererBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchAdaptersTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The builder has no renderer prototypes, which is enough because only the adapters' items are
     * checked, not their views.
     */
    private static <T> RendererBuilder<T> builder() {
        return new RendererBuilder<>(Collections.emptyList());
    }

    // SRC-01 rules: an empty contact query shows placeholders; a group's search finds nothing for a group of others
    @Test
    public void anEmptyContactQueryShowsPlaceholders() {
        // A query of a single space counts as empty, and the adapter then holds three placeholder
        // items.
        ContactSearchRendererAdapter contacts = new ContactSearchRendererAdapter(builder(), " ");
        assertEquals(3, contacts.getItemCount());
        Contact first = contacts.getItem(0);
        // The first placeholder is the shared Contacts.PROXY instance itself, not an equal copy.
        assertSame(Contacts.PROXY, first);
    }

    @Test
    public void aGroupOfOthersGivesNoHits() throws Exception {
        // "g-none" names no group of the user, while g2 is searched for "logo", which is expected
        // to yield exactly one hit.
        GroupChatSearchRendererAdapter foreign = new GroupChatSearchRendererAdapter(builder(), "a", "g-none");
        GroupChatSearchRendererAdapter own = new GroupChatSearchRendererAdapter(builder(), "logo", "g2");
        // Waiting for the own search to deliver gives the foreign search time to finish before its
        // zero count is checked.
        Waits.until(() -> own.getItemCount() == 1);
        assertEquals(0, foreign.getItemCount());
    }
}
