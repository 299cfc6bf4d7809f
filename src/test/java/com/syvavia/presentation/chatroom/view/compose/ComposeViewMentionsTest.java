/*
 * Checks the compose view's mention support under Robolectric, with the StandInServer rule
 * answering member queries. Each test builds its own activity holding one ComposeView, and an
 * instance initializer attaches that view's mentions listener to group "g1". The tests type into
 * the MentionsEditText through type() and wait for the suggestions RecyclerView through
 * awaitSuggestions() before they read its rows. They then read the Mention objects that the
 * presenter's fromMessage() builds from the text's spans, and they get at the private fields of
 * those objects by reflection through field().
 */
package com.syvavia.presentation.chatroom.view.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.syvavia.App.RealmLogger;
import com.syvavia.Collections.CollectionsTest;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.thread_.activity.ThreadActivityTest;
import com.syvavia.Models.UserDB;
import com.syvavia.eko.R;
import com.syvavia.presentation.chatroom.view.compose.mention.ComposeViewMentionsPresenter;
import com.syvavia.thread_.view.Mention;
import com.syvavia.transport.StandInServer;

import io.realm.RealmList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ComposeViewMentionsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * setup() takes the activity through to resumed before the ComposeView is built with it as
     * context; field initializers run in the order written, so the activity exists for the next
     * two lines.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ComposeView compose = new ComposeView(activity);
    /**
     * The list is found in the compose view's own hierarchy, which works before the view is set as
     * the activity's content.
     */
    private final RecyclerView suggestions = compose.findViewById(R.id.compose_mentions_list);

    {
        // An instance initializer runs after the field initializers above, so compose is already
        // built here; attaching to "g1" makes later "@" queries ask about that group's members.
        activity.setContentView(compose);
        compose.getMentionsListener().attachToView("g1");
    }

    private void type(String text) {
        // The cursor is moved to the end before inserting, so each call appends like typing; after
        // "Hi " the end is 3, so "@an" fills positions 3 to 5.
        int end = compose.getMessageEditText().length();
        compose.getMessageEditText().setSelection(end);
        compose.getMessageEditText().getText().insert(end, text);
    }

    private void awaitSuggestions() throws InterruptedException {
        // The wait needs both a visible list and at least one item; the fixed 1000x1000 measure
        // and layout then bind rows as children so that getChildAt(0) finds one.
        CollectionsTest.await(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getItemCount() > 0);
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 1000, 1000);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself and throws
        // NoSuchFieldException when the name is absent.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    // PCR-18: "@an" asks the server for the chat's members that match; picking one puts a mention in the text.
    @Test
    public void suggestsMembersAndInsertsTheMention() throws Exception {
        type("Hi ");
        type("@an");
        awaitSuggestions();
        assertEquals(1, suggestions.getAdapter().getItemCount());
        TextView first = (TextView) suggestions.getChildAt(0);
        assertEquals("Ann Archer", first.getText().toString());

        // Clicking the row replaces the typed "@an" with the full name and a trailing space, and
        // hides the list.
        first.performClick();
        assertEquals("Hi @Ann Archer ", compose.getComposeText().toString());
        assertEquals(View.GONE, suggestions.getVisibility());

        RealmList<Mention> mentions = ((ComposeViewMentionsPresenter) compose.getMentionsListener()).fromMessage();
        assertEquals(1, mentions.size());
        Mention mention = mentions.get(0);
        assertEquals("u2", field(mention, "_id"));
        assertEquals("Ann", field(mention, "firstname"));
        assertEquals("Archer", field(mention, "lastname"));
        // The span starts after "Hi ", at 3, and its length counts the "@": 1 + 3 letters + 1
        // space + 6 letters = 11.
        assertEquals(3, field(field(mention, "indices"), "start"));
        assertEquals(11, field(field(mention, "indices"), "length"));
    }

    // PCR-18: text without mention spans gives an empty list, never null.
    @Test
    public void noMentionsGivesAnEmptyList() {
        type("plain text");
        // Calling size() here would throw if fromMessage() returned null, so the test also shows
        // that an empty list is returned.
        assertEquals(0, ((ComposeViewMentionsPresenter) compose.getMentionsListener()).fromMessage().size());
    }

    // PCR-18: suggestions that come back after the text changed are hidden, not shown.
    @Test
    public void staleSuggestionsAreHidden() throws Exception {
        // The "@bo" answer shows first; the text then gains "@an" and is at once replaced by
        // "Bye", so the later answer arrives with no mention token left and must leave the list
        // GONE.
        type("@bo");
        awaitSuggestions();
        type(" and @an");
        compose.getMessageEditText().setText("Bye");
        CollectionsTest.await(() -> suggestions.getVisibility() == View.GONE);
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    // PCR-18: after detaching, typing asks nothing; the span config stays set.
    @Test
    public void detachedComposerAsksNothing() throws Exception {
        compose.getMentionsListener().detachFromView();
        type("@an");
        // Sleeping and then idling the main looper lets any delayed or posted query work run
        // before the check that the list stayed hidden.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, suggestions.getVisibility());
        assertTrue(compose.getMessageEditText().getMentionSpanConfig() != null);
    }

    // PCR-18: in a topic's chat screen opened from home, the composer suggests the members of the topic's group.
    @Test
    public void chatScreenSuggestsTheGroupsMembers() throws Exception {
        // The chat screen is opened by the same path home uses, so its composer is attached to the
        // topic's group.
        ThreadActivity screen = ThreadActivityTest.welcomeFromHome();
        MentionsEditText text = screen.findViewById(R.id.compose_message_edit_text);
        RecyclerView list = screen.findViewById(R.id.compose_mentions_list);
        // Inserting at 0 into the screen's own edit text drives its real mentions listener.
        text.getText().insert(0, "@bo");
        CollectionsTest.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
