package com.syvavia.messageforwarding;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.syvavia.messageforwarding.intent.TargetThreadIntent;
import com.syvavia.messageforwarding.model.MessageForwarder;
import com.syvavia.messageforwarding.view.activity.TargetThreadActivity;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageForwardingTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static AlertDialog confirmDialog(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
    }

    private static int messagesIn(String tid) {
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "thread.get", tid, new JSONObject()).blockingGet().getResult1().get()).optInt("messageCount");
    }

    // GTC-27: the target group's topics are listed; the chosen one gets the messages once the forward is confirmed.
    @Test
    public void forwardsTheMessagesToTheChosenTopic() throws Exception {
        CollectionsTest.realmWithGroup("g2");
        Intent intent = TargetThreadIntent.Companion.newIntent(RuntimeEnvironment.getApplication(), "g1", "t1", "g2", new String[] {"m1", "m2"}, "Design");
        TargetThreadActivity activity = Robolectric.buildActivity(TargetThreadActivity.class, intent).setup().get();
        ListView topics = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> topics.getAdapter().getCount() == 1);
        assertEquals("Design", activity.getTitle().toString());
        assertEquals("Logo ideas", topics.getAdapter().getItem(0));

        int before = messagesIn("t2");
        topics.performItemClick(null, 0, 0);
        AlertDialog dialog = confirmDialog(activity);
        assertEquals("Forward the messages to Logo ideas?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(before + 2, messagesIn("t2"));
    }

    // GTC-27: cancelling the confirmation sends nothing and keeps the list open.
    @Test
    public void cancellingForwardsNothing() throws Exception {
        CollectionsTest.realmWithGroup("g2");
        Intent intent = TargetThreadIntent.Companion.newIntent(RuntimeEnvironment.getApplication(), "g1", "t1", "g2", new String[] {"m1"}, "Design");
        TargetThreadActivity activity = Robolectric.buildActivity(TargetThreadActivity.class, intent).setup().get();
        ListView topics = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> topics.getAdapter().getCount() == 1);
        topics.performItemClick(null, 0, 0);
        confirmDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        int before = messagesIn("t2");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(before, messagesIn("t2"));
    }

    // GTC-27: forwarding to a group whose topics are not stored fetches the group with its topics first.
    @Test
    public void forwardingToAGroupFetchesItsTopics() throws Exception {
        Realm realm = CollectionsTest.realmWithGroup("g2");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        MessageForwarder.Factory.create().forwardToGroup(activity, activity.getSupportFragmentManager(), "g2", "Design", new String[] {"m1"})
            .subscribe(answers::add, e -> answers.add(null));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG) != null);
        assertEquals("t2", realm.where(ThreadDB.class).equalTo("gid", "g2").findFirst().get_id());

        confirmDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> answers.size() == 2);
        assertEquals(List.of(true, true), answers);
    }

    // GTC-27: a group the user cannot see ends the forward with the server's refusal.
    @Test
    public void forwardingToAnUnknownGroupFails() throws Exception {
        CollectionsTest.realmWithGroup("g2");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();
        MessageForwarder.Factory.create().forwardToGroup(activity, activity.getSupportFragmentManager(), "nowhere", "Nowhere", new String[] {"m1"})
            .subscribe(answer -> { }, errors::add);
        await(() -> errors.size() == 1);
        assertEquals(1, errors.size());
    }
}
