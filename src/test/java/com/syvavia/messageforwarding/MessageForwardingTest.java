/*
 * Exercises MessageForwarder.forwardToGroup directly on a bare AppCompatActivity, without the
 * forwarding screens. One test forwards to stored group g2 and confirms the dialog; the other
 * forwards to an unknown group id and expects a single error. Results are collected into lists
 * from the subscription and polled with await instead of blocking the test thread.
 */
package com.syvavia.messageforwarding;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.messageforwarding.model.MessageForwarder;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageForwardingTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Idles the main looper so the pending ConfirmDialogFragment has been shown, then returns its
     * AlertDialog so a test can press its buttons.
     */
    private static AlertDialog confirmDialog(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
    }

    // GTC-27: forwarding to a group whose topics are not stored fetches the group with its topics first.
    @Test
    public void forwardingToAGroupFetchesItsTopics() throws Exception {
        Realm realm = CollectionsTest.realmWithGroup("g2");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // Each emitted value is appended to answers, and an error appends null. A failure
        // therefore shows up as a null entry in the list compared below.
        MessageForwarder.Factory.create().forwardToGroup(activity, activity.getSupportFragmentManager(), "g2", "Design", new String[] {"m1"})
            .subscribe(answers::add, e -> answers.add(null));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG) != null);
        // By the time the dialog appears, thread t2 must be stored for group g2, which shows the
        // group's topics were fetched before the user was asked.
        assertEquals("t2", realm.where(ThreadDB.class).equalTo("gid", "g2").findFirst().get_id());

        confirmDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming is expected to give exactly two emissions, and both must be true.
        await(() -> answers.size() == 2);
        assertEquals(List.of(true, true), answers);
    }

    // GTC-27: a group the user cannot see ends the forward with the server's refusal.
    @Test
    public void forwardingToAnUnknownGroupFails() throws Exception {
        CollectionsTest.realmWithGroup("g2");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();
        // The subscriber ignores values and keeps errors; the id "nowhere" is expected to end the
        // forward with exactly one error.
        MessageForwarder.Factory.create().forwardToGroup(activity, activity.getSupportFragmentManager(), "nowhere", "Nowhere", new String[] {"m1"})
            .subscribe(answer -> { }, errors::add);
        await(() -> errors.size() == 1);
        assertEquals(1, errors.size());
    }
}
