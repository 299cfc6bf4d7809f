package com.syvavia.messageforwarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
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
import com.syvavia.messageforwarding.view.activity.MessageForwardingActivity;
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

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("forward-" + System.nanoTime()).build();
    }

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

    private static int messagesIn(String tid) {
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "thread.get", tid, new JSONObject()).blockingGet().getResult1().get()).optInt("messageCount");
    }

    // PCR-09: the forward screen lists the group chats of more than one user but not the chat forwarded from; a chat picked and confirmed gets the messages.
    @Test
    public void listsTargetChatsAndForwardsToThePickedOne() throws Exception {
        Intent intent = MessageForwardingIntent.Companion.newIntent(RuntimeEnvironment.getApplication(), "g1", "t1", new String[] {"m1"});
        MessageForwardingActivity activity = Robolectric.buildActivity(MessageForwardingActivity.class, intent).setup().get();
        ViewGroup lists = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MessageForwardingDirectList direct = (MessageForwardingDirectList) lists.getChildAt(0);
        MessageForwardingGroupList groups = (MessageForwardingGroupList) lists.getChildAt(1);
        CollectionsTest.await(() -> titles(groups).size() == 1);
        assertEquals("[Design]", titles(groups).toString());
        assertEquals(0, titles(direct).size());

        int before = messagesIn("t2");
        ((ViewGroup) groups.findViewById(com.ekocustom.cppc.R.id.view_chat_list_recycler_view)).getChildAt(0).performClick();
        CollectionsTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CollectionsTest.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(before + 1, messagesIn("t2"));
    }

    // PCR-09: a cancelled confirmation keeps the screen open and forwards nothing.
    @Test
    public void cancelledForwardKeepsTheScreen() throws Exception {
        Intent intent = MessageForwardingIntent.Companion.newIntent(RuntimeEnvironment.getApplication(), "g1", "t1", new String[] {"m1"});
        MessageForwardingActivity activity = Robolectric.buildActivity(MessageForwardingActivity.class, intent).setup().get();
        ViewGroup lists = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MessageForwardingGroupList groups = (MessageForwardingGroupList) lists.getChildAt(1);
        CollectionsTest.await(() -> titles(groups).size() == 1);
        int before = messagesIn("t2");
        ((ViewGroup) groups.findViewById(com.ekocustom.cppc.R.id.view_chat_list_recycler_view)).getChildAt(0).performClick();
        CollectionsTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog())
                .getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, activity.isFinishing());
        assertEquals(before, messagesIn("t2"));
    }
}
