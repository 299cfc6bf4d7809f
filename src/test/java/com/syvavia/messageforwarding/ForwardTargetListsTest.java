/*
 * Drives message forwarding in Robolectric from a chat screen to a target topic, then checks what
 * the server reports. forwardScreen opens the Welcome chat, marks its first message for forwarding
 * and builds the forwarding activity from the intent the chat started. topicsOfDesign then opens
 * the single group target, and pickTheTopic clicks the only topic and returns the confirmation
 * dialog. The helpers must run in that order, because each one builds its activity from the intent
 * the previous screen started. messagesIn reads a thread's messageCount before and after, so the
 * tests can compare the counts.
 */
package com.syvavia.messageforwarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.chatroom.view.MessageForwardingDirectList;
import com.syvavia.chatroom.view.MessageForwardingGroupList;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.messageforwarding.intent.MessageForwardingIntent;
import com.syvavia.messageforwarding.intent.TargetThreadIntent;
import com.syvavia.messageforwarding.view.activity.MessageForwardingActivity;
import com.syvavia.messageforwarding.view.activity.TargetGroupSearchActivity;
import com.syvavia.messageforwarding.view.activity.TargetThreadActivity;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.thread_.activity.ThreadActivityTest;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForwardTargetListsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Points RealmLogger.config at a database named with System.nanoTime() before every test, so
     * each test starts from its own local store rather than one filled by an earlier test.
     */
    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("forward-" + System.nanoTime()).build();
    }

    /**
     * Returns the title text of each row the chat list has laid out. The inner RecyclerView is
     * measured and laid out by hand at 1000 by 1000, because a RecyclerView has no child views
     * before a layout pass and getChildCount() would stay zero. Only rows that fit in that area
     * are counted.
     */
    private static List<String> titles(ViewGroup list) {
        RecyclerView recycler = list.findViewById(com.ekocustom.cppc.R.id.view_chat_list_recycler_view);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(com.syvavia.eko.R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Sends a thread.get request through RxEkoStream, blocks until the reply arrives and returns
     * its messageCount; optInt gives 0 when the field is missing. The tests use it as a
     * before-and-after counter around a forward.
     */
    private static int messagesIn(String tid) {
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "thread.get", tid, new JSONObject()).blockingGet().getResult1().get()).optInt("messageCount");
    }

    /** Home → General → Welcome: a message picked for forwarding, and the forward button's screen. */
    private static MessageForwardingActivity forwardScreen() throws Exception {
        ThreadActivity chat = ThreadActivityTest.welcomeFromHome();
        RecyclerView messages = chat.findViewById(com.syvavia.eko.R.id.view_chat_room_recycler_view);
        // Waits until both rows of the chat are bound; the first child is then the message that
        // gets the forward action.
        CollectionsTest.await(() -> messages.getChildCount() == 2);
        // Runs the general_forward action on that first row through ThreadActivityTest.act, and
        // the forward button then starts the forwarding screen for a result.
        ThreadActivityTest.act(chat, messages.getChildAt(0), com.syvavia.eko.R.string.general_forward);
        chat.findViewById(com.syvavia.eko.R.id.view_chat_room_forward_button).performClick();
        // Robolectric only records a started activity, so the intent the chat's shadow recorded is
        // used to build and set up the forwarding activity.
        return Robolectric.buildActivity(MessageForwardingActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
    }

    private static TargetThreadActivity topicsOfDesign(MessageForwardingActivity activity) throws Exception {
        // The two lists are found by position under the content view: the first child is the
        // direct-chat list and the second is the group list.
        ViewGroup lists = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MessageForwardingDirectList direct = (MessageForwardingDirectList) lists.getChildAt(0);
        MessageForwardingGroupList groups = (MessageForwardingGroupList) lists.getChildAt(1);
        // Waits until the group list shows exactly one row, which must be Design, while the direct
        // list shows none.
        CollectionsTest.await(() -> titles(groups).size() == 1);
        assertEquals("[Design]", titles(groups).toString());
        assertEquals(0, titles(direct).size());
        ((ViewGroup) groups.findViewById(com.ekocustom.cppc.R.id.view_chat_list_recycler_view)).getChildAt(0).performClick();
        // Clicking the Design row starts the topic picker for a result; it is built from the
        // intent the forwarding screen recorded.
        return Robolectric.buildActivity(TargetThreadActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
    }

    private static AlertDialog pickTheTopic(TargetThreadActivity target) throws Exception {
        ListView topics = (ListView) ((ViewGroup) target.findViewById(android.R.id.content)).getChildAt(0);
        // Waits until the topic list holds exactly one entry, then clicks position 0.
        CollectionsTest.await(() -> topics.getAdapter().getCount() == 1);
        topics.performItemClick(null, 0, 0);
        // The click is expected to add a ConfirmDialogFragment under its TAG. The main looper is
        // idled so pending fragment work has run before the dialog is read from the fragment.
        CollectionsTest.await(() -> target.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) target.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
    }

    // PCR-09, GTC-26, GTC-27: the forward screen lists the group chats of more than one user but not the chat forwarded from;
    // a picked workspace offers its topics, and the confirmed topic gets the messages.
    @Test
    public void listsTargetChatsAndForwardsToAPickedTopic() throws Exception {
        MessageForwardingActivity activity = forwardScreen();
        // Records the message count of thread t2 before forwarding, so the check below needs one
        // more message and not a fixed number.
        int before = messagesIn("t2");
        TargetThreadActivity target = topicsOfDesign(activity);
        pickTheTopic(target).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog is expected to forward the message and finish the topic screen,
        // and the count is read only after that.
        CollectionsTest.await(target::isFinishing);
        assertEquals(before + 1, messagesIn("t2"));

        // The topic screen's RESULT_OK is handed back to the forwarding screen by hand, which is
        // then expected to finish with RESULT_OK as well.
        shadowOf(activity).receiveResult(target.getIntent(), Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // PCR-09: a cancelled confirmation keeps the topics open and forwards nothing.
    @Test
    public void cancelledForwardKeepsTheScreen() throws Exception {
        MessageForwardingActivity activity = forwardScreen();
        int before = messagesIn("t2");
        TargetThreadActivity target = topicsOfDesign(activity);
        // Presses the dialog's negative button instead of the positive one.
        pickTheTopic(target).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The sleep and the looper idle give any late forward or finish call time to happen, so
        // the open screen and the unchanged count are checked after them.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, target.isFinishing());
        assertEquals(before, messagesIn("t2"));
    }

    // GTC-26: the forward screen's search finds a chat by name; the picked workspace offers its topics.
    @Test
    public void searchPicksATarget() throws Exception {
        MessageForwardingActivity activity = forwardScreen();
        // Clicks the search menu item, which starts the group search screen for a result; its
        // intent is kept so the result can be matched to it later.
        shadowOf(activity).clickMenuItem(com.syvavia.eko.R.id.action_forward_search);
        Intent searchIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        TargetGroupSearchActivity search = Robolectric.buildActivity(TargetGroupSearchActivity.class, searchIntent).setup().get();
        ((TextView) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("design");
        RecyclerView hits = (RecyclerView) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        CollectionsTest.await(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() == 1);
        // The hit list is laid out by hand so the hit row exists as a child view that can be
        // clicked.
        hits.measure(0, 0);
        hits.layout(0, 0, 1000, 1000);
        // Clicking the hit's search_message_layout is expected to finish the search screen with a
        // result.
        hits.getChildAt(0).findViewById(com.syvavia.eko.R.id.search_message_layout).performClick();
        assertTrue(search.isFinishing());

        // Feeding that result back makes the forwarding screen start the topic picker, and the
        // picker must target group g2.
        shadowOf(activity).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Intent topics = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TargetThreadActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("g2", TargetThreadIntent.Companion.getToGroupId(topics));
    }
}
