/*
 * Tests the forum screens against the StandInServer under Robolectric. Most tests open a forum the
 * way a user would, through openForum from the home recents, then read the topic list. Adapter
 * position 0 of that list is a header row holding the sort spinner, leaderboard and deleted-post
 * notices, and topics follow from position 1. The helpers topic, row and notices read rows in
 * different ways because rows may not be laid out or bound yet, and await reruns the checks until
 * the server's data has arrived. The last two tests open the leaderboard directly and drive the
 * notice adapter with hand-built items.
 */
package com.syvavia.unlock;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.UnlockRequestAction;
import com.syvavia.member.view.activity.MemberActivity;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;
import com.syvavia.unlock.forum.ActionNotificationAdapter;
import com.syvavia.unlock.forum.ForumActivity;
import com.syvavia.unlock.forum.LeaderBoardActivity;
import com.syvavia.unlock.leaderboardView.LeaderBoardView;
import com.syvavia.unlock.model.reponse.NotificationsItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Home (its config turns the forums on) → the Ideas forum's row of the recents. */
    private static ForumActivity openForum() throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        // The Ideas row is clicked only after it appears in the recents, and the intent that click
        // starts is then used to build the forum.
        await(() -> RecentFragmentTest.row(recents, "Ideas") != null);
        RecentFragmentTest.row(recents, "Ideas").findViewById(R.id.list_item).performClick();
        return Robolectric.buildActivity(ForumActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String topic(RecyclerView topics, int position) {
        // Creating and binding a holder of view type 1 directly reads a topic's text at any
        // position, without the list being measured or scrolled.
        RecyclerView.ViewHolder holder = topics.getAdapter().createViewHolder(topics, 1);
        topics.getAdapter().bindViewHolder(holder, position);
        // A topic row's item view is itself the TextView.
        return ((TextView) holder.itemView).getText().toString();
    }

    // GTC-33: the forum lists its topics, most popular first, under its header; the other order asks the server again.
    @Test
    public void forumListsTheTopicsInTheChosenOrder() throws Exception {
        ForumActivity forum = openForum();
        RecyclerView topics = forum.findViewById(R.id.topics_recylcerview);
        // Three items are the header plus two topics.
        await(() -> topics.getAdapter().getItemCount() == 3);

        assertEquals("Ideas", ((TextView) forum.findViewById(R.id.title_textview)).getText().toString());
        assertEquals("3 members", ((TextView) forum.findViewById(R.id.subtitle_textview)).getText().toString());
        // Position 0 is the header, so the first topic in the list is at position 1.
        assertEquals("Standing desks", topic(topics, 1));
        assertEquals("Better coffee", topic(topics, 2));
        assertEquals(View.GONE, forum.findViewById(R.id.welcome_layout).getVisibility());

        // The sort spinner lives in the header row; its resource id comes from the
        // com.syvavia.voip R class.
        Spinner sort = topics.findViewHolderForAdapterPosition(0).itemView.findViewById(com.syvavia.voip.R.id.spinner);
        assertEquals("Latest", sort.getAdapter().getItem(1));
        // Calling the listener directly selects position 1, Latest, without a touch on the
        // spinner.
        sort.getOnItemSelectedListener().onItemSelected(sort, null, 1, 1);
        // The await holds until the reordered topics have replaced the first order.
        await(() -> topic(topics, 1).equals("Better coffee"));
        assertEquals("Standing desks", topic(topics, 2));
    }

    // GTC-32, GTC-33: the header shows the forum's top contributors; a tap on it opens the forum's leaderboard.
    @Test
    public void headerShowsTheContributorsAndOpensTheLeaderboard() throws Exception {
        ForumActivity forum = openForum();
        RecyclerView topics = forum.findViewById(R.id.topics_recylcerview);
        // The header row may be bound anew while topics arrive: each check reads the row shown at that moment.
        await(() -> {
            RecyclerView.ViewHolder shown = topics.findViewHolderForAdapterPosition(0);
            return shown != null && ((LeaderBoardView) shown.itemView.findViewById(R.id.leader_board)).getUserCount() == 2
                && shown.itemView.findViewById(R.id.leaderboard_progressbar_container).getVisibility() == View.GONE;
        });
        // The holder is read again after the await, since the row at position 0 may have been
        // rebound while waiting.
        View header = topics.findViewHolderForAdapterPosition(0).itemView;

        // The header's clickable area comes from the com.ekocustom.cppc R class.
        header.findViewById(com.ekocustom.cppc.R.id.leader_board_header).performClick();
        Intent board = shadowOf(forum).getNextStartedActivity();
        assertEquals(LeaderBoardActivity.class.getName(), board.getComponent().getClassName());
        // The intent the click started builds the leaderboard activity, whose title is expected to
        // be the forum's name.
        LeaderBoardActivity shown = Robolectric.buildActivity(LeaderBoardActivity.class, board).setup().get();
        assertEquals("Ideas", shown.getTitle().toString());
        // The LeaderBoardView is the first child of the activity's content frame.
        LeaderBoardView view = (LeaderBoardView) ((FrameLayout) shown.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> view.getUserCount() == 2);
        assertEquals(2, view.getUserCount());
    }

    private static View row(RecyclerView topics, String name) {
        // Measuring and laying the list out at 1000×3000 makes it create child views for the rows
        // that fit before they are searched. Each call does this again, so rows that arrived since
        // the last call are included.
        topics.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 1000, 3000);
        for (int i = 0; i < topics.getChildCount(); i++) {
            View row = topics.getChildAt(i);
            // Only TextView rows with exactly the given text match, so the header and other rows
            // are skipped; null means no match yet.
            if (row instanceof TextView && name.contentEquals(((TextView) row).getText())) return row;
        }
        return null;
    }

    // GTC-33, GTC-09, PCR-22: a new question asks for its title and is listed; a topic opens its chat with its comments' text;
    // the hub image opens the members; the back arrow closes the forum.
    @Test
    public void newQuestionIsListedAndTopicsOpen() throws Exception {
        ForumActivity forum = openForum();
        RecyclerView topics = forum.findViewById(R.id.topics_recylcerview);
        await(() -> topics.getAdapter().getItemCount() == 3);
        forum.findViewById(R.id.button_create_topic).performClick();
        // Idling runs the main-looper work the button click queued before the sheet's question
        // option is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        forum.findViewById(R.id.question_sheet).performClick();
        // Picking the question option is expected to hide the sheet at once.
        assertEquals(View.GONE, forum.findViewById(R.id.sheet_create_topic).getVisibility());
        // This idle lets the createTopic dialog fragment be shown before its views are looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) forum.getSupportFragmentManager().findFragmentByTag("createTopic")).getDialog().findViewById(R.id.name);
        ((TextView) dialog).setText("Quiet room?");
        ((DialogFragment) forum.getSupportFragmentManager().findFragmentByTag("createTopic")).getDialog().findViewById(R.id.saveButton).performClick();
        // The new topic's row is expected only once the server has answered the save.
        await(() -> row(topics, "Quiet room?") != null);
        assertTrue(row(topics, "Quiet room?") != null);

        row(topics, "Standing desks").performClick();
        // A click on a topic starts ThreadActivity, which is built from the started intent.
        ThreadActivity chat = Robolectric.buildActivity(ThreadActivity.class, shadowOf(forum).getNextStartedActivity()).setup().get();
        RecyclerView comments = chat.findViewById(R.id.view_chat_room_recycler_view);
        await(() -> comments.getAdapter().getItemCount() == 2);
        // Each comment is expected as the author's full name, a colon and the comment text.
        assertEquals("Ann Archer: Two by the window", ((TextView) comments.getChildAt(0)).getText().toString());

        // The forum's background image is expected to open the member list.
        forum.findViewById(R.id.background_imageview).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(forum).getNextStartedActivity().getComponent().getClassName());
        // The queued main-looper work runs before the back arrow is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        forum.findViewById(R.id.imageView9).performClick();
        assertTrue(forum.isFinishing());
    }

    // GTC-34: the server's notice of the user's deleted post shows in the header; closing it marks it read at the server.
    @Test
    public void deletedPostNoticeShowsAndIsMarkedRead() throws Exception {
        // The user id is set before the forum opens because notices are kept only for the current
        // user, as the last test shows.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        ForumActivity forum = openForum();
        RecyclerView topics = forum.findViewById(R.id.topics_recylcerview);
        // The notice list is nested in the header row, so both must exist before its count is
        // read.
        await(() -> notices(topics) != null && notices(topics).getAdapter().getItemCount() == 1);
        RecyclerView notices = notices(topics);
        // The nested list is laid out so that its first row exists as a child.
        notices.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        notices.layout(0, 0, 1000, 500);
        assertEquals("An admin deleted your post Coffee machine in the lobby", ((TextView) notices.getChildAt(0).findViewById(R.id.message_textview)).getText().toString());

        // After the close, unread is polled until the server reports no notices for g3.
        notices.getChildAt(0).findViewById(R.id.close_button).performClick();
        await(() -> unread() == 0);
        assertEquals(0, unread());
    }

    private static RecyclerView notices(RecyclerView topics) {
        RecyclerView.ViewHolder header = topics.findViewHolderForAdapterPosition(0);
        // Returns null when the header is not bound yet, which lets await retry instead of
        // throwing.
        return header == null ? null : header.itemView.findViewById(R.id.action_notification_recycleview);
    }

    private static int unread() {
        // Blocks on a GET_NOTIFICATIONS request for group g3 and counts the array the server
        // returns.
        return ((JSONArray) RxEkoStream.INSTANCE.send(UnlockRequestAction.GET_NOTIFICATIONS, "g3").blockingGet().getResult1().get()).length();
    }

    // GTC-32: a group without a board shows the empty state; a refused request only stops the spinner.
    @Test
    public void leaderboardEmptyAndRefused() throws Exception {
        // The group id goes in through the intent extra; g1 is expected to have no board.
        LeaderBoardActivity none = Robolectric.buildActivity(LeaderBoardActivity.class,
            new Intent().putExtra("com.syvavia.eko.GROUP_ID", "g1")).setup().get();
        await(() -> none.findViewById(R.id.leader_board_empty_state_textview).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.leader_board_empty_state_textview).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.leaderboard_progressbar).getVisibility());

        // An id the server refuses is expected to leave both the spinner and the empty state
        // hidden.
        LeaderBoardActivity refused = Robolectric.buildActivity(LeaderBoardActivity.class,
            new Intent().putExtra("com.syvavia.eko.GROUP_ID", "nowhere")).setup().get();
        await(() -> refused.findViewById(R.id.leaderboard_progressbar).getVisibility() == View.GONE);
        assertEquals(View.GONE, refused.findViewById(R.id.leaderboard_progressbar).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.leader_board_empty_state_textview).getVisibility());
    }

    // GTC-34: the user's deleted-post notices of the forum merge into a poster row and a participant row; closing one reports its notices.
    @Test
    public void deletedPostNoticesMergeAndClose() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        ActionNotificationAdapter adapter = new ActionNotificationAdapter();
        List<String> closed = new ArrayList<>();
        adapter.setListener(closed::addAll);
        // Five items: n4 is in another forum (g1) and n5 belongs to another user (u2). Only n1, n2
        // and the item with a null id remain for u1 in g3.
        adapter.setActionNotificationModelList("g3", Arrays.asList(
            new NotificationsItem("n1", "A very long topic name that goes on and on", "g3", "u1", true),
            new NotificationsItem("n2", "Coffee", "g3", "u1", false),
            new NotificationsItem(null, "Desks", "g3", "u1", false),
            new NotificationsItem("n4", "Other forum", "g1", "u1", true),
            new NotificationsItem("n5", "Not mine", "g3", "u2", true)));
        // Two rows are expected: n1, flagged true, becomes the poster row, and the two items
        // flagged false merge into one participant row.
        assertEquals(2, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ActionNotificationAdapter.ActionNotificationViewHolder poster = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(poster, 0);
        // The long topic name is expected to be cut to its first 35 characters followed by three
        // dots.
        assertEquals("An admin deleted your post A very long topic name that goes on...", poster.getMessageTextView().getText().toString());
        ActionNotificationAdapter.ActionNotificationViewHolder participant = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(participant, 1);
        // The participant row counts its merged items: two.
        assertEquals("An admin deleted 2 posts you took part in", participant.getMessageTextView().getText().toString());

        participant.getCloseImageView().performClick();
        // The close is expected to report the merged row's ids in order, with the null id given as
        // an empty string, and to remove the row.
        assertEquals(Arrays.asList("n2", ""), closed);
        assertEquals(1, adapter.getItemCount());
        // Runs any main-looper work left by the close before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
