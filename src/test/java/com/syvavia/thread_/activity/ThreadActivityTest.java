/*
 * Exercises a workspace topic's chat screen end to end against the server rule. It covers sending
 * text, links, picked photos and voice notes, the message action sheet, forwarding mode, the
 * scroll-down notice and opening at a given message. Each test gets its own Realm file. Most reach
 * the chat through welcomeFromHome, which opens the General workspace and taps its Welcome topic,
 * while open builds the screen from a captured intent. act, welcome and welcomeFromHome are public
 * static, so other tests reuse them. Server state is read back with blocking RxEkoStream requests
 * in lastMessage and audioUrl.
 */
package com.syvavia.thread_.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Group.WorkspaceTopicsTest;
import com.syvavia.Home.HomeTab;
import com.syvavia.config.Waits;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.api.EkoHttpHeaderProvider;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.messageforwarding.intent.MessageForwardingIntent;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.thread_.AudioPlayer;
import com.syvavia.thread_.CustomTabsURLSpan;
import com.syvavia.thread_.ThreadDialogsTest;
import com.syvavia.thread_.dialog.MessageActionDialogFragment;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip.CallPeer;

import io.realm.RealmConfiguration;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ThreadActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private ThreadActivity activity;

    @Before
    public void freshRealm() {
        // nanoTime in the name gives each test a fresh Realm file, so messages stored by one test
        // never change another's list counts.
        RealmLogger.config = new RealmConfiguration.Builder().name("thread-" + System.nanoTime()).build();
    }

    /** Home → General's row → the Welcome topic's row: its chat screen. */
    public static ThreadActivity welcomeFromHome() throws Exception {
        return welcome(WorkspaceTopicsTest.openGeneral());
    }

    /** The workspace's Welcome topic row tapped: its chat screen. */
    public static ThreadActivity welcome(WorkspaceActivity workspace) throws Exception {
        ListView topics = workspace.findViewById(R.id.workspace_topics);
        Waits.until(() -> WorkspaceTopicsTest.topic(topics, "Welcome") != null);
        View row = WorkspaceTopicsTest.topic(topics, "Welcome");
        // performItemClick with the row's real position runs the list's item listener, which
        // starts the chat.
        topics.performItemClick(row, topics.getPositionForView(row), 0);
        // Robolectric doesn't launch started activities itself, so the captured intent is used to
        // build the chat screen by hand.
        ThreadActivity chat = Robolectric.buildActivity(ThreadActivity.class, shadowOf(workspace).getNextStartedActivity()).setup().get();
        // Drains everything queued for result during setup, so a test's later
        // getNextStartedActivityForResult sees only what that test triggers.
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // the screens' own starts, not the chat's
        }
        return chat;
    }

    private void openWelcome() throws Exception {
        activity = welcomeFromHome();
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
    }

    private RecyclerView messages() {
        return activity.findViewById(R.id.view_chat_room_recycler_view);
    }

    private View sendButton() {
        return activity.findViewById(R.id.send_fab_menu);
    }

    // GTC-19: a topic opened from its workspace shows its messages from the server under its name and sends the typed text as a message.
    @Test
    public void showsTheTopicAndSendsTheTypedText() throws Exception {
        openWelcome();
        assertEquals("Welcome", activity.getSupportActionBar().getTitle().toString());
        // The topic has two messages in the server's data; the send button stays hidden while the
        // field is empty.
        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, sendButton().getVisibility());

        EditText text = activity.findViewById(R.id.compose_message_edit_text);
        text.setText("Morning all");
        assertEquals(View.VISIBLE, sendButton().getVisibility());
        sendButton().performClick();

        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 3);
        // After sending, the field is cleared and the message is stored in Realm under topic t1.
        assertEquals("", text.getText().toString());
        MessageDB sent = RealmLogger.getInstance().where(MessageDB.class).equalTo("data", "Morning all").findFirst();
        assertEquals("t1", sent.getTid());
    }

    /** Long-presses a message's row and taps the action of its sheet that reads the label. */
    public static void act(FragmentActivity screen, View row, int label) {
        // The long press opens the action sheet; idling lets its fragment attach before it is
        // looked up by tag.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessageActionDialogFragment.TAG);
        ListView actions = ThreadDialogsTest.listIn(sheet.getDialog().getWindow().getDecorView());
        // getView builds each action's row so its label can be read whatever is on screen; every
        // row whose label matches is clicked by position.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            TextView item = actions.getAdapter().getView(i, null, actions).findViewById(android.R.id.text1);
            if (screen.getString(label).contentEquals(item.getText())) actions.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // GTC-24, GTC-15: a sent link shows as a link that opens in a custom tab; a message's action sheet copies its text.
    @Test
    public void aLinkOpensInACustomTabAndTheSheetCopiesTheMessage() throws Exception {
        openWelcome();
        EditText text = activity.findViewById(R.id.compose_message_edit_text);
        text.setText("See https://example.com/page");
        sendButton().performClick();
        // The third row is the sent message; its text is a Spanned that must hold a
        // CustomTabsURLSpan for the link.
        GroupActionsTest.await(() -> messages().getChildCount() == 3);
        TextView row = (TextView) messages().getChildAt(2);
        Spanned shown = (Spanned) row.getText();
        // Fires the first link span as a tap on it would; the started intent must be a VIEW of the
        // link's address.
        shown.getSpans(0, shown.length(), CustomTabsURLSpan.class)[0].onClick(row);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/page", tab.getDataString());

        // The same row's sheet then copies the whole message text, link included, to the
        // clipboard.
        act(activity, row, R.string.general_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("See https://example.com/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // GTC-19, PCR-11: the topic's messages show by sender; picking them hides the compose bar and hands the picked ids to
    // the forwarding screen; a sent forward, or the closed action mode, ends the picking.
    @Test
    public void forwardingHidesTheComposeBarUntilSentOrClosed() throws Exception {
        openWelcome();
        GroupActionsTest.await(() -> messages().getChildCount() == 2);
        // Rows render as the sender's name, a colon and the text, in server order.
        assertEquals("Ann Archer: Hello everyone", ((TextView) messages().getChildAt(0)).getText().toString());
        assertEquals("Bob Baker: Hi Ann", ((TextView) messages().getChildAt(1)).getText().toString());
        // Forward from the first row's sheet starts picking with that message chosen, hiding the
        // compose bar and the send button.
        act(activity, messages().getChildAt(0), R.string.general_forward);
        assertEquals(View.GONE, activity.findViewById(R.id.compose).getVisibility());
        assertEquals(View.GONE, sendButton().getVisibility());

        // Tapping the second row adds it, so the forwarding intent carries m1 and m2 in list
        // order.
        messages().getChildAt(1).performClick();
        activity.findViewById(R.id.view_chat_room_forward_button).performClick();
        Intent forward = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[] {"m1", "m2"}, MessageForwardingIntent.Companion.getMessageIds(forward));
        // An OK result from the forwarding screen ends picking and brings the compose bar back.
        shadowOf(activity).receiveResult(forward, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.compose).getVisibility());

        act(activity, messages().getChildAt(0), R.string.general_forward);
        assertEquals(View.GONE, activity.findViewById(R.id.compose).getVisibility());
        // The second round ends through the action mode's close button instead; idling lets the
        // mode finish tearing down.
        activity.findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.compose).getVisibility());
    }

    // PCR-11: a colleague's message, pushed by the server while the chat is open, shows at its end; scrolled up, it lights
    // the scroll-down notice (my own doesn't), whose tap clears it.
    @Test
    public void aColleaguesNewMessageShowsAndLightsTheScrollDownNotice() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        // Notes 2 to 39 add 38 messages to the topic's two, giving the 40 rows waited for below,
        // enough that scrolling to the top hides the end.
        for (int i = 2; i < 40; i++) RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", "Note " + i, "text", "n" + i).blockingGet();
        openWelcome();
        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 40);
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ann.rpc(MessageRequestAction.CREATE.getAction(), "t1", "Anyone there?", "text");
            // The colleague's message is pushed through a separate connection and must appear
            // while the chat is open.
            Waits.until(() -> HomeTab.row(messages(), "Ann Archer: Anyone there?") != null);

            View notice = activity.findViewById(R.id.view_chat_room_scroll_down_button);
            View badge = notice.findViewById(R.id.view_scroll_down_badge);
            // At the top, the notice appears. The user's own message brings the rows to 42 without
            // lighting the badge; the colleague's next message lights it, and tapping the notice
            // clears it.
            messages().scrollToPosition(0);
            Waits.until(() -> notice.getVisibility() == View.VISIBLE);
            ((EditText) activity.findViewById(R.id.compose_message_edit_text)).setText("Me too");
            sendButton().performClick();
            Waits.until(() -> messages().getAdapter().getItemCount() == 42);
            assertEquals(View.GONE, badge.getVisibility());
            ann.rpc(MessageRequestAction.CREATE.getAction(), "t1", "Hello?", "text");
            Waits.until(() -> badge.getVisibility() == View.VISIBLE);
            notice.performClick();
            assertEquals(View.GONE, badge.getVisibility());
        }
    }

    // GTC-08, GTC-12: a topic's image in its workspace opens the chat at that image's message, not at the end.
    @Test
    public void opensAtTheGivenMessage() throws Exception {
        for (int i = 2; i < 40; i++) {
            // After the topic's two messages, note i lands at list position i, so the image sent
            // at i == 5 sits at position 5.
            RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", i == 5 ? "photo.png" : "Note " + i, i == 5 ? "image" : "text", "n" + i).blockingGet();
        }
        WorkspaceActivity workspace = WorkspaceTopicsTest.openGeneral();
        ListView topics = workspace.findViewById(R.id.workspace_topics);
        Waits.until(() -> WorkspaceTopicsTest.topic(topics, "Welcome") != null
                && ((RecyclerView) WorkspaceTopicsTest.topic(topics, "Welcome").findViewById(R.id.topic_images)).getAdapter().getItemCount() > 0);
        RecyclerView images = WorkspaceTopicsTest.topic(topics, "Welcome").findViewById(R.id.topic_images);
        // Measuring and laying out the image strip by hand gives it child views whose preview can
        // be clicked.
        images.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 600, 200);
        images.getChildAt(0).findViewById(R.id.image_preview).performClick();
        open(shadowOf(workspace).getNextStartedActivity());
        GroupActionsTest.await(() -> messages().getAdapter().getItemCount() == 40);
        // With the list laid out at 500 by 300, a chat opened at the image's message must show
        // position 5 as its first visible row.
        messages().measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        messages().layout(0, 0, 500, 300);
        assertEquals(5, ((LinearLayoutManager) messages().getLayoutManager()).findFirstVisibleItemPosition());
    }

    // GTC-21, GTC-22, GTC-23: a voice note's row shows its length; holding the voice button records a note; released, it is
    // uploaded and sent, and its row plays it.
    @Test
    public void aHeldVoiceButtonSendsANoteThatPlays() throws Exception {
        // An earlier audio message is created first, and its URL gets a duration of 65000 ms; 65
        // seconds shows in the row as 1:05.
        String earlier = ((JSONObject) RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t1", "f0", "audio").blockingGet().getResult1().get()).getString("_id");
        ShadowMediaMetadataRetriever.addMetadata(audioUrl(earlier), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        openWelcome();
        GroupActionsTest.await(() -> messages().getChildCount() == 3
                && "1:05".contentEquals(((TextView) messages().getChildAt(2).findViewById(R.id.audio_duration)).getText()));
        View record = activity.findViewById(R.id.compose_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        // Touch down starts recording and shows the visualizer; the touch up 600 ms later keeps
        // the take over the half-second minimum.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_chat_room_voice_visualizer).getVisibility());
        Thread.sleep(600);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 0, 0, 0));
        // The new note is found as the topic's last message: type audio, with an id other than the
        // earlier note's.
        GroupActionsTest.await(() -> "audio".equals(lastMessage().optString("type")) && !earlier.equals(lastMessage().optString("_id")));
        String id = lastMessage().getString("_id");
        GroupActionsTest.await(() -> messages().getChildCount() == 4);

        // Registers media info for the URL the player will open, with the same HTTP headers, so
        // the shadow player can prepare it; the duration given is 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(audioUrl(id)), new EkoHttpHeaderProvider().getAllAsMap()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        messages().getChildAt(3).findViewById(R.id.audio_play).performClick();
        GroupActionsTest.await(() -> AudioPlayer.getInstance(activity).isPlaying());
        assertEquals(id, AudioPlayer.getInstance(activity).getActiveMid());
        // The player comes from getInstance, so it is stopped here to keep it from playing on
        // after the test.
        AudioPlayer.getInstance(activity).stop();
    }

    private static String audioUrl(String id) throws Exception {
        return ((JSONObject) RxEkoStream.INSTANCE.send(MessageRequestAction.GET_AUDIO_URL, id).blockingGet().getResult1().get()).getString("url");
    }

    private static JSONObject lastMessage() {
        JSONObject topic = (JSONObject) RxEkoStream.INSTANCE.send(ThreadRequestAction.GET_BY_ID, "t1", new JSONObject()).blockingGet().getResult1().get();
        // When the topic has no last message an empty object is returned, so callers' optString
        // checks read an empty string instead of failing on null.
        return topic.optJSONObject("lastMessage") == null ? new JSONObject() : topic.optJSONObject("lastMessage");
    }

    // PCR-19: the compose bar's photo button, with storage allowed, opens the image picker; the picked photo is sent to the
    // topic. Refused, it opens nothing.
    @Test
    public void aPickedPhotoIsSentToTheTopic() throws Exception {
        openWelcome();
        // With storage denied, tapping the photo button starts nothing for a result.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.compose_image).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.compose_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The file's few bytes are enough here: the test waits only for an image to become the
        // topic's last message.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        GroupActionsTest.await(() -> "image".equals(lastMessage().optString("type")));
    }
}
