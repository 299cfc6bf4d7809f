/*
 * Drives a card's comment flow against the StandInServer rule. openCard reaches "Buy milk", and
 * the comment action starts a new activity whose fragment sits in android.R.id.content. The test
 * types into the chat room's input bar and taps send. It then waits for one message in the list,
 * checks the loading view is gone, and polls the server's copy of c1 until isCommentRead is true.
 */
package com.syvavia.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.card.activity.CardAutoSaveActivity;
import com.syvavia.card.fragment.CardCommentFragment;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardCommentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CARD-10: a card's comment action opens its room, marks the comments read and sends a comment.
    @Test
    public void commentTabShowsAndSends() throws Exception {
        CardAutoSaveActivity card = CardScreenTest.openCard("Buy milk");
        card.findViewById(com.syvavia.eko.R.id.card_action_comment).performClick();
        FragmentActivity activity = CardTests.next(card);
        CardCommentFragment fragment = (CardCommentFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The chat room appears asynchronously, and the child indexes used next only hold once it
        // exists in comment-tab mode.
        CardTests.await(() -> fragment.chatRoom != null && fragment.chatRoom.isCommentTab);
        // Child 1 of the room is the input bar, whose child 0 is the text field and child 1 the
        // send button. Child 0 of the room is the message list.
        ViewGroup bar = (ViewGroup) fragment.chatRoom.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("card comment");
        bar.getChildAt(1).performClick();

        RecyclerView list = (RecyclerView) fragment.chatRoom.getChildAt(0);
        CardTests.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, fragment.getView().findViewById(com.syvavia.eko.R.id.card_comment_loading_view).getVisibility());
        // Marking comments read reaches the server on its own schedule, so it is polled before the
        // final assert.
        CardTests.await(() -> CardTests.server("get", "c1").getBoolean("isCommentRead"));
        assertTrue(CardTests.server("get", "c1").getBoolean("isCommentRead"));
    }
}
