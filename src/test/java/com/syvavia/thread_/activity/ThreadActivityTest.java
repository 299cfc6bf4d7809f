package com.syvavia.thread_.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.messageforwarding.intent.MessageForwardingIntent;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThreadActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private ThreadActivity activity;

    @Before
    public void storeTheWelcomeTopic() {
        RealmLogger.config = new RealmConfiguration.Builder().name("thread-" + System.nanoTime()).build();
        try (Realm realm = RealmLogger.getInstance()) {
            realm.executeTransaction(r -> {
                try {
                    r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject("{_id: 't1', gid: 'g1', name: 'Welcome'}"));
                    r.createOrUpdateObjectFromJson(MessageDB.class, new JSONObject("{_id: 'm1', tid: 't1', gid: 'g1', uid: 'u2', type: 'text', data: 'Hello everyone', created: 1}"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
    }

    private static OpenThreadIntent welcome() {
        return new OpenThreadIntent(RuntimeEnvironment.getApplication()).withId("t1").withGroupId("g1");
    }

    private RecyclerView messages() {
        return activity.findViewById(R.id.view_chat_room_recycler_view);
    }

    private View sendButton() {
        return activity.findViewById(R.id.send_fab_menu);
    }

    // GTC-19: the chat screen shows the topic's messages under its name and sends the typed text as a message.
    @Test
    public void showsTheTopicAndSendsTheTypedText() throws Exception {
        open(welcome());
        assertEquals("Welcome", activity.getSupportActionBar().getTitle().toString());
        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, sendButton().getVisibility());

        EditText text = activity.findViewById(R.id.compose_message_edit_text);
        text.setText("Morning all");
        assertEquals(View.VISIBLE, sendButton().getVisibility());
        sendButton().performClick();

        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 2);
        assertEquals("", text.getText().toString());
        MessageDB sent = RealmLogger.getInstance().where(MessageDB.class).equalTo("data", "Morning all").findFirst();
        assertEquals("t1", sent.getTid());
    }

    // GTC-19: picking messages hides the compose bar; forwarding hands the picked ids to the forwarding screen.
    @Test
    public void forwardingHidesTheComposeBarAndHandsOnThePickedMessages() throws Exception {
        open(welcome());
        GroupActionsTest.await(() -> messages().getChildCount() == 1);
        messages().getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.compose).getVisibility());
        assertEquals(View.GONE, sendButton().getVisibility());

        activity.findViewById(R.id.view_chat_room_forward_button).performClick();
        Intent forward = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[] {"m1"}, MessageForwardingIntent.Companion.getMessageIds(forward));

        DeprecatedThreadFragment fragment = (DeprecatedThreadFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.hideMessageForwarding();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.compose).getVisibility());
    }

    // GTC-19: a topic opened read-only shows its messages without the compose bar.
    @Test
    public void aReadOnlyTopicHasNoComposeBar() throws Exception {
        open(welcome().disableReply());
        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.compose).getVisibility());
        assertEquals(View.GONE, sendButton().getVisibility());
    }
}
