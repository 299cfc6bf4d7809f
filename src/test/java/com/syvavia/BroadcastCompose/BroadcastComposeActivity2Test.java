/*
 * Drives the broadcast compose screen end to end under Robolectric. openFromHome clicks the home
 * screen's create button and then the create sheet's broadcast item, and builds the compose
 * activity from the intent the home screen started. Both tests wait for the group list to fill,
 * lay the RecyclerView out by hand so row views exist, and click the single group row. One test
 * then posts a text through the confirm dialog and checks the thread's message count on the
 * server; the other clicks the row a second time and checks that the choice is cleared.
 */
package com.syvavia.BroadcastCompose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.recents.view.CreateChatSheetDialogFragment;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BroadcastComposeActivity2Test {

    /**
     * JUnit wraps every test in the StandInServer rule; the group name, the dialog text and the
     * message count checked below depend on what it serves.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Sends a thread.get request over RxEkoStream and blocks until the reply arrives; if the reply
     * has no messageCount field, optInt gives 0.
     */
    private static int messagesIn(String tid) {
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "thread.get", tid, new JSONObject()).blockingGet().getResult1().get()).optInt("messageCount");
    }

    /** Home's create button, then the sheet's broadcast item: the compose screen. */
    private static BroadcastComposeActivity2 openFromHome() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        Fragment recents = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // The create button can be added after setup returns, so the test polls for it; clicking
        // straight away could hit a null view.
        Waits.until(() -> home.findViewById(R.id.createButton) != null);
        home.findViewById(R.id.createButton).performClick();
        // The sheet is added through a fragment transaction, so the test polls for its tag and
        // then idles the main looper so the sheet has created its view before requireView is
        // called.
        Waits.until(() -> recents.getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        recents.getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG).requireView().findViewById(R.id.create_broadcast).performClick();
        // Robolectric records the started intent rather than launching it; the compose activity is
        // built from that same intent, so any extras it carries come along.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BroadcastComposeActivity2.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BroadcastComposeActivity2.class, started).setup().get();
    }

    // GTC-28: home's create sheet's broadcast item opens the compose screen; the chosen group gets the text once confirmed.
    @Test
    public void sendsTheTextToTheChosenGroup() throws Exception {
        BroadcastComposeActivity2 activity = openFromHome();
        RecyclerView groups = activity.findViewById(R.id.broadcast_recycler_view);
        Waits.until(() -> groups.getAdapter().getItemCount() == 1);
        // A RecyclerView outside a laid-out window binds no rows, so findViewByPosition would
        // return null; measuring and laying it out at 1000 by 2000 binds row 0.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        View row = groups.getLayoutManager().findViewByPosition(0);
        assertEquals("General", ((TextView) row.findViewById(com.syvavia.R.id.title)).getText().toString());
        // Until a group is chosen, posting stays disabled.
        assertFalse(activity.findViewById(R.id.post_button).isEnabled());

        row.findViewById(R.id.broadcast_group).performClick();
        assertTrue(activity.findViewById(R.id.post_button).isEnabled());
        // Choosing the group adds exactly one entry to the selectedUsers container.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.selectedUsers)).getChildCount());
        ((TextView) activity.findViewById(R.id.composeBar)).setText("Hello all");
        // The count is read before posting so the final check sees exactly one new message in t1,
        // for example 4 before and 5 after.
        int before = messagesIn("t1");
        // Draining the main looper before and after the click lets queued work settle and lets the
        // post button's handler add ConfirmDialogFragment before the test looks it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.post_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
        assertEquals("Send this broadcast to General?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming sends the broadcast; the test waits for the activity to finish before it
        // checks the toast and the server's count.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(activity::isFinishing);
        assertEquals("Broadcast sent", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, messagesIn("t1"));
    }

    // GTC-28: choosing a group again leaves nothing chosen, and sending is off again.
    @Test
    public void sendingNeedsAChosenGroup() throws Exception {
        BroadcastComposeActivity2 activity = openFromHome();
        RecyclerView groups = activity.findViewById(R.id.broadcast_recycler_view);
        Waits.until(() -> groups.getAdapter().getItemCount() == 1);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        View row = groups.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.broadcast_group).performClick();
        // The first click is followed by idling and a fresh layout, and row 0 is looked up again
        // rather than reusing the old view, which may have been rebound.
        shadowOf(Looper.getMainLooper()).idle();
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        groups.getLayoutManager().findViewByPosition(0).findViewById(R.id.broadcast_group).performClick();
        // Clicking the chosen group a second time clears it, so posting is disabled again and no
        // selected entries remain.
        assertFalse(activity.findViewById(R.id.post_button).isEnabled());
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.selectedUsers)).getChildCount());
    }
}
