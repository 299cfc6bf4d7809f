package com.syvavia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syvavia.config.Waits;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.search.adapter.ChatSearchRendererAdapter;
import com.syvavia.search.adapter.ContactSearchRendererAdapter;
import com.syvavia.search.adapter.GroupChatSearchRendererAdapter;
import com.syvavia.transport.StandInServer;
import com.pedrogomez.renderers.RendererBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.eko.R;
import com.syvavia.search.renderer.SearchRenderer;

import org.robolectric.Robolectric;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchAdaptersTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static <T> RendererBuilder<T> builder() {
        return new RendererBuilder<>(Collections.emptyList());
    }

    // SRC-01: a search list pages the server's hits for the trimmed query
    @Test
    public void pagesTheHitsOfAQuery() throws Exception {
        ContactSearchRendererAdapter contacts = new ContactSearchRendererAdapter(builder(), "ann");
        Waits.until(() -> contacts.getItemCount() == 1);
        assertEquals("Ann Archer", contacts.getItem(0).getName(Contacts.getNameSettings()));
    }

    @Test
    public void anEmptyContactQueryShowsPlaceholders() {
        ContactSearchRendererAdapter contacts = new ContactSearchRendererAdapter(builder(), " ");
        assertEquals(3, contacts.getItemCount());
        Contact first = contacts.getItem(0);
        assertSame(Contacts.PROXY, first);
    }

    @Test
    public void aGroupOfOthersGivesNoHits() throws Exception {
        GroupChatSearchRendererAdapter foreign = new GroupChatSearchRendererAdapter(builder(), "a", "g-none");
        GroupChatSearchRendererAdapter own = new GroupChatSearchRendererAdapter(builder(), "logo", "g2");
        Waits.until(() -> own.getItemCount() == 1);
        assertEquals(0, foreign.getItemCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aGroupHitHasNoThreadOrTime() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        ChatSearchRendererAdapter chats = new ChatSearchRendererAdapter(new RendererBuilder<>(new SearchRenderer()), "design");
        list.setAdapter(chats);
        Waits.until(() -> chats.getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Design", text(row, R.id.search_message_group_name_text_view));
        assertEquals(View.GONE, row.findViewById(R.id.search_message_thread_name_text_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.search_message_time_text_view).getVisibility());
    }
}
