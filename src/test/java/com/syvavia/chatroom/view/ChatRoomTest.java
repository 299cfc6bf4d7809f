/*
 * A ChatRoom view is tested inside a bare AppCompatActivity, over a Realm whose name is new for
 * each test. Setup stores two users, an unread record for thread t1, three text messages and a
 * deleted one. It then installs a listener that writes every forwarding call into a list. The test
 * makes the forward action pick the first row, taps that row again, presses the forward button,
 * and then checks that the list holds nothing but "start".
 */
package com.syvavia.chatroom.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.App.RealmLogger;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Models.UserDB;
import com.syvavia.eko.R;
import com.syvavia.thread_.activity.ThreadActivityTest;
import com.syvavia.thread_.model.MessageForwardingListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Log of listener calls: "start", "stop", or the List.toString of the ids passed to forward.
     */
    private final List<String> forwarding = new ArrayList<>();
    private Realm realm;
    private ChatRoom room;

    @Before
    public void thread() throws Exception {
        RealmLogger.config = new RealmConfiguration.Builder().name("chatroom-" + System.nanoTime()).build();
        realm = RealmLogger.getInstance();
        // Users u2 and u3 and a ThreadUnreadDB for t1 with 2 messages, 2 unread and 1 mention,
        // stored in one transaction.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> {
            r.createOrUpdateObjectFromJson(UserDB.class, new JSONObject().put("_id", "u2").put("firstname", "Ann").put("lastname", "Archer"));
            r.createOrUpdateObjectFromJson(UserDB.class, new JSONObject().put("_id", "u3").put("firstname", "Bob").put("lastname", "Baker"));
            r.createOrUpdateObjectFromJson(ThreadUnreadDB.class, new JSONObject().put("_id", "t1").put("messageCount", 2).put("unreadCount", 2).put("mentionCount", 1));
        });
        // m1 and m2 belong to t1; message() moves m0 to t2, so only two of these three are in the
        // thread.
        message("m1", "u2", "Hello everyone", 1);
        message("m2", "u3", "Hi Ann", 2);
        message("m0", "u2", "Elsewhere", 3);
        // m9 is in t1 but marked deleted; the test waits for exactly two rows, so it expects m9 to
        // stay out of the list.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(MessageDB.class,
                new JSONObject().put("_id", "m9").put("tid", "t1").put("uid", "u2").put("data", "Deleted").put("created", 4).put("deleted", true)));
        room = new ChatRoom(activity, null);
        activity.setContentView(room);
        room.setMessageForwardingListener(new MessageForwardingListener() {
            public void startMessageForwarding() { forwarding.add("start"); }
            public void stopMessageForwarding() { forwarding.add("stop"); }
            public void forward(List<String> messageIds) { forwarding.add(messageIds.toString()); }
        });
    }

    /**
     * segment is used for both created and threadSegment, so the messages sort the same way by
     * either field.
     */
    private void message(String id, String uid, String text, int segment) throws Exception {
        JSONObject json = new JSONObject();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> {
            json.put("_id", id).put("tid", "t1").put("gid", "g1").put("uid", uid).put("type", "text").put("data", text).put("created", segment).put("threadSegment", segment);
            // JSONObject.put replaces the earlier "tid", so m0 is stored under t2.
            if (id.equals("m0")) json.put("tid", "t2");
            r.createOrUpdateObjectFromJson(MessageDB.class, json);
        });
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Each child of the list is cast to TextView, so the rows are assumed to be plain text
        // views.
        for (int i = 0; i < room.recyclerView.getChildCount(); i++) rows.add(((TextView) room.recyclerView.getChildAt(i)).getText().toString());
        return rows;
    }

    // PCR-11: a tap while picking drops a picked message again; nothing picked forwards nothing.
    @Test
    public void unpickingLeavesNothingToForward() throws Exception {
        room.markAsRead("t1");
        room.subscribe(null, null);
        CollectionsTest.await(() -> rows().size() == 2);
        // Picks the forward action for the first row, which starts picking; this is where the
        // listener logs "start".
        ThreadActivityTest.act(activity, room.recyclerView.getChildAt(0), R.string.general_forward);
        CollectionsTest.await(() -> true);
        // A second tap on the picked row while picking drops it from the picks again.
        room.recyclerView.getChildAt(0).performClick();
        room.forwardButton.performClick();
        // Only "start" is logged: the forward button with nothing picked logs neither a forward
        // call nor "stop".
        assertEquals(Arrays.asList("start"), forwarding);
    }
}
