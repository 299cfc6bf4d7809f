/*
 * Tests ChatEventBar against a fresh Realm that topics() fills with one user, four threads in
 * groups g1 and g2, their unread records and one old message. Each test calls init with "t1" and
 * then changes Realm records. It reads the bar's summary row and its single-event row through the
 * text and visibility helpers. Asynchronous updates are awaited with CollectionsTest.await, or by
 * advancing the main looper 600 ms after a post. Taps are checked through the intent the activity
 * was asked to start.
 */
package com.syvavia.chatv2.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.App.RealmLogger;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Models.UserDB;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChatEventBarTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity to host
     * the bar.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private Realm realm;
    private ChatEventBar bar;

    @Before
    public void topics() throws Exception {
        // A name made from nanoTime gives each test an empty database. RealmLogger.getInstance and
        // getConfig read this static config, so it must be set before either is called.
        RealmLogger.config = new RealmConfiguration.Builder().name("eventbar-" + System.nanoTime()).build();
        realm = RealmLogger.getInstance();
        // t1, t5 and t7 get this time as lastActivity, while t6 gets 0. That split is what the
        // active-topic count in activeTopicsThenNothing depends on.
        long now = System.currentTimeMillis();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> {
            r.createOrUpdateObjectFromJson(UserDB.class, new JSONObject().put("_id", "u2").put("firstname", "Ann").put("lastname", "Archer"));
            r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t1").put("gid", "g1").put("name", "Welcome").put("lastActivity", now));
            r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t5").put("gid", "g1").put("name", "Plans").put("lastActivity", now));
            r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t6").put("gid", "g1").put("name", "Old").put("lastActivity", 0));
            r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t7").put("gid", "g2").put("name", "Elsewhere").put("lastActivity", now));
            // The expected summary of 5 matches t5's 3 plus t6's 2 unread. t7's 9 unread and 9
            // mentions belong to group g2 and are left out.
            r.createOrUpdateObjectFromJson(ThreadUnreadDB.class, new JSONObject().put("_id", "t5").put("messageCount", 3).put("unreadCount", 3).put("mentionCount", 1).put("readToSegment", -1));
            r.createOrUpdateObjectFromJson(ThreadUnreadDB.class, new JSONObject().put("_id", "t6").put("messageCount", 6).put("unreadCount", 2).put("readToSegment", 4));
            r.createOrUpdateObjectFromJson(ThreadUnreadDB.class, new JSONObject().put("_id", "t7").put("messageCount", 9).put("unreadCount", 9).put("mentionCount", 9));
            // This message is dated 1000 ms, long before any post made during a test. Its author
            // u2 supplies the "Ann Archer" seen in event texts.
            r.createOrUpdateObjectFromJson(MessageDB.class, new JSONObject().put("_id", "m1").put("tid", "t5").put("gid", "g1").put("uid", "u2").put("created", 1000));
        });
        // The bar is built only after the seed transaction has committed; each test calls init
        // itself.
        bar = new ChatEventBar(activity);
        activity.setContentView(bar);
    }

    /**
     * Casts to TextView, so the id must name a TextView inside the bar.
     */
    private String text(int id) {
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return bar.findViewById(id).getVisibility();
    }

    /**
     * Writes a message by u2 in group g1 dated now, so the bar can report it as posted "just now".
     * Reusing an id would update that message rather than add one.
     */
    private void post(String id, String tid) throws Exception {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(MessageDB.class,
                new JSONObject().put("_id", id).put("tid", tid).put("gid", "g1").put("uid", "u2").put("created", System.currentTimeMillis())));
    }

    /**
     * Only unreadCount and mentionCount are given, so an existing record keeps its other fields,
     * such as messageCount.
     */
    private void unread(String tid, int count) throws Exception {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(ThreadUnreadDB.class, new JSONObject().put("_id", tid).put("unreadCount", count).put("mentionCount", 0)));
    }

    // PCR-12: mentions count, other groups' topics don't; a new post in a topic is told, and a tap opens that topic.
    @Test
    public void summarisesTopicsAndOpensTheOneJustPostedIn() throws Exception {
        // t1 is passed as the open thread; it has no unread record of its own.
        bar.init("t1");
        // The summary is filled asynchronously, so the test polls until the row becomes visible.
        CollectionsTest.await(() -> visibility(R.id.chat_event_bar_persistent_view) == View.VISIBLE);
        assertEquals("5 new messages in 1 topic & mention", text(R.id.chat_event_bar_persistent_textview));

        post("m2", "t5");
        // Running 600 ms of main-looper time lets the bar's delayed work run before the event row
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, visibility(R.id.chat_event_bar_realtime_view));
        assertEquals("Ann Archer posted in Plans just now", text(R.id.chat_event_bar_realtime_textview));

        // The tap must both start the thread screen for t5 and hide the event row.
        bar.findViewById(R.id.chat_event_bar_realtime_textview).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("t5", opened.getStringExtra(OpenThreadIntent.EXTRA_THREAD_ID));
        assertEquals(View.GONE, visibility(R.id.chat_event_bar_realtime_view));
    }

    // PCR-12: with nothing unread the bar counts active topics; with no active topic both rows go.
    @Test
    public void activeTopicsThenNothing() throws Exception {
        // With every unread count at zero, the summary falls back to counting active topics.
        unread("t5", 0);
        unread("t6", 0);
        bar.init("t1");
        CollectionsTest.await(() -> visibility(R.id.chat_event_bar_persistent_view) == View.VISIBLE);
        assertEquals("Active topics: 1", text(R.id.chat_event_bar_persistent_textview));

        // Setting t5's lastActivity to 0 removes the only active topic, which shows that t5 was
        // the one counted. Both rows then hide.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t5").put("lastActivity", 0)));
        CollectionsTest.await(() -> visibility(R.id.chat_event_bar_persistent_view) == View.GONE);
        assertEquals(View.GONE, visibility(R.id.chat_event_bar_realtime_view));
    }

    // PCR-12: a post is not shown while the summary row is hidden; a dismissed event opens nothing.
    @Test
    public void hiddenSummaryDropsEventsAndDismissClears() throws Exception {
        // The no-unread, no-active state is built before init, so the summary row is hidden from
        // the start.
        unread("t5", 0);
        unread("t6", 0);
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t5").put("lastActivity", 0)));
        bar.init("t1");
        // A post while the summary is hidden must not bring up the event row.
        post("m2", "t6");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, visibility(R.id.chat_event_bar_realtime_view));

        // One unread in t6 brings the summary back, so the next post in t6 is shown.
        unread("t6", 1);
        post("m3", "t6");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Ann Archer posted in Old just now", text(R.id.chat_event_bar_realtime_textview));
        // Once dismissed, the event is forgotten: a later onEventClick starts no activity.
        bar.findViewById(R.id.chat_event_bar_dismiss_imageview).performClick();
        assertEquals(View.GONE, visibility(R.id.chat_event_bar_realtime_view));
        bar.onEventClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
