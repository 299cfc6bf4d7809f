/*
 * Opens search from the home screen, types queries into the search field and waits for matching
 * rows in the chats and messages lists. It checks how a group hit is laid out, that a message-only
 * query leaves the chats list empty, and that clicking a message hit opens its thread at that
 * message.
 */
package com.syvavia.search.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The RecyclerView is measured and laid out at 1000 by 1000 so its rows exist as children. A
     * row matches when its group name, thread name or message text equals the given text.
     * Returning null lets Waits.until keep polling.
     */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.search_message_group_name_text_view)).getText())
                    || text.contentEquals(((TextView) row.findViewById(R.id.search_message_thread_name_text_view)).getText())
                    || text.contentEquals(((TextView) row.findViewById(R.id.search_message_data_text_view)).getText())) return row;
        }
        return null;
    }

    // PCR-01, SRC-01, SRC-02: recents' search finds chats and messages as the text is typed (a group hit names the group with no
    // topic or time); a message hit opens its chat at the message.
    @Test
    public void searchFindsChatsAndMessagesAndOpensAHit() throws Exception {
        // Sets a new empty Realm before the activity starts, so results come only from what the
        // app loads.
        RealmLogger.config = new RealmConfiguration.Builder().name("home-search-" + System.nanoTime()).build();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // The search menu item starts HomeSearchActivity, which is built from that started intent.
        shadowOf(home).clickMenuItem(R.id.action_home_search);
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // This is the text field of the appcompat SearchView; setting its text runs the search as
        // if typed.
        TextView field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        RecyclerView chats = search.findViewById(R.id.search_chats);
        RecyclerView messages = search.findViewById(R.id.search_messages);

        field.setText("welcome");
        Waits.until(() -> row(chats, "Welcome") != null);
        field.setText("design");
        Waits.until(() -> row(chats, "Design") != null);
        View group = row(chats, "Design");
        // A group hit hides the thread name and time views.
        assertEquals(View.GONE, group.findViewById(R.id.search_message_thread_name_text_view).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.search_message_time_text_view).getVisibility());
        field.setText("hello");
        // A message hit shows the sender's name, a colon and the message text.
        Waits.until(() -> row(messages, "Ann Archer: Hello everyone") != null);
        // "hello" matches only a message, so the chats list is empty.
        assertEquals(0, chats.getAdapter().getItemCount());

        // Clicking the hit's layout starts the thread screen. Its intent names thread t1 and
        // message m1.
        row(messages, "Ann Archer: Hello everyone").findViewById(R.id.search_message_layout).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("t1", open.getStringExtra(OpenThreadIntent.EXTRA_THREAD_ID));
        assertEquals("m1", open.getStringExtra(OpenThreadIntent.EXTRA_MESSAGE_ID));
    }
}
