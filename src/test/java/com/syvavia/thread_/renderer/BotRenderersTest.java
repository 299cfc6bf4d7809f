/*
 * Tests the bot message renderers under Robolectric, using messages built from JSON in a Realm.
 * Each test turns a JSON string into a MessageDB through message and hands it to a renderer
 * through render. render also wires a listener that appends every reported action to selected, and
 * the test then inspects the root view. Image-map tests first write a real PNG with imageFile and
 * lay the row out at a fixed size. They wait for the image to load, then send synthetic touch
 * events and compare the recorded actions in tap order.
 */
package com.syvavia.thread_.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.eko.R;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.thread_.renderer.bot.BotImageMapRenderer;
import com.syvavia.thread_.renderer.bot.BotMessageAction;
import com.syvavia.thread_.renderer.common.MessageContent;
import com.syvavia.thread_.renderer.common.MessageListener;
import com.syvavia.thread_.renderer.common.MessageRenderer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BotRenderersTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
     * test. It is a field so that the anonymous listener in render can append to it.
     */
    private final List<BotMessageAction> selected = new ArrayList<>();

    @Before
    public void freshRealm() {
        // The name carries System.nanoTime, so each test gets a Realm configuration whose name
        // differs from those of earlier tests.
        RealmLogger.config = new RealmConfiguration.Builder().name("bot-" + System.nanoTime()).build();
    }

    private static MessageDB message(String json) throws Exception {
        Realm realm = RealmLogger.getInstance();
        // Realm only allows writes inside a transaction, so the create-or-update call is wrapped
        // in begin and commit.
        realm.beginTransaction();
        MessageDB message = realm.createOrUpdateObjectFromJson(MessageDB.class, new JSONObject(json));
        realm.commitTransaction();
        return message;
    }

    private View render(MessageRenderer renderer, MessageDB message) {
        renderer.setMessageListener(new MessageListener() {
            @Override
            public void onMessageActionSelected(BotMessageAction action) {
                selected.add(action);
            }
        });
        // The view is created with the application's inflater and a throwaway FrameLayout parent,
        // then filled by render; getRootView is read only after both.
        renderer.onCreate(new MessageContent(message), LayoutInflater.from(RuntimeEnvironment.getApplication()),
                new FrameLayout(RuntimeEnvironment.getApplication()));
        renderer.render();
        return renderer.getRootView();
    }

    private static String imageFile() throws Exception {
        File file = File.createTempFile("map", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 ARGB bitmap compressed to PNG gives the renderer a real file to load from
            // baseUrl, returned as a file URI so it can be spliced into the JSON.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the result says whether the view consumed the
        // event.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static boolean tap(View image, float x, float y) {
        // The && short-circuits: if ACTION_DOWN is not consumed, no ACTION_UP is sent and the tap
        // reports false.
        return touch(image, MotionEvent.ACTION_DOWN, x, y) && touch(image, MotionEvent.ACTION_UP, x, y);
    }

    // GTC-17: a tap on the image map sends the action of the area under it, scaled to the map's base size.
    @Test
    public void tapSendsTheActionOfTheAreaUnderIt() throws Exception {
        // Base size 1040×520 with three areas: the left half is the uri action and the right half
        // the message action. A 100×100 postback square sits at the top-left corner of the right
        // half.
        MessageDB message = message("{_id: 'b1', uid: 'bot', type: 'imagemap', meta: {botMeta: {baseUrl: '" + imageFile() + "',"
                + " baseSize: {width: 1040, height: 520}, actions: ["
                + " {type: 'uri', linkUri: 'https://example.org', area: {x: 0, y: 0, width: 520, height: 520}},"
                + " {type: 'message', text: 'Right', area: {x: 520, y: 0, width: 520, height: 520}},"
                + " {type: 'postback', data: 'p=1', area: {x: 520, y: 0, width: 100, height: 100}}]}}}");
        View row = render(new BotImageMapRenderer(), message);
        // The row is laid out at 520×260, half the base size, so a tap scaled to the base size has
        // its coordinates doubled.
        row.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 520, 260);
        ImageView image = row.findViewById(R.id.image);
        // Taps are sent only once the image has a drawable, that is, after the file has loaded.
        GroupActionsTest.await(() -> image.getDrawable() != null);

        // (100,100) scales to (200,200), which lies inside the left area only, so the uri action
        // is recorded first.
        assertTrue(tap(image, 100, 100));
        // (400,200) scales to (800,400), inside the right area but below the postback square (x
        // 520..620, y 0..100), so the message action is recorded.
        assertTrue(tap(image, 400, 200));
        assertEquals(new BotMessageAction.Url("https://example.org"), selected.get(0));
        assertEquals(new BotMessageAction.Message("Right"), selected.get(1));
    }

    // GTC-17: where areas overlap the later action wins; a move is not consumed.
    @Test
    public void laterActionWinsWhereAreasOverlap() throws Exception {
        MessageDB message = message("{_id: 'b2', uid: 'bot', meta: {botMeta: {baseUrl: '" + imageFile() + "',"
                + " baseSize: {width: 100, height: 100}, actions: ["
                + " {type: 'message', text: 'Under', area: {x: 0, y: 0, width: 100, height: 100}},"
                + " {type: 'postback', data: 'p=1', displayText: 'Shown', area: {x: 0, y: 0, width: 50, height: 50}}]}}}");
        View row = render(new BotImageMapRenderer(), message);
        row.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 100, 100);
        ImageView image = row.findViewById(R.id.image);
        GroupActionsTest.await(() -> image.getDrawable() != null);

        // Base and view are both 100×100, so coordinates map one to one. A lone ACTION_MOVE is
        // expected to go unconsumed and record nothing.
        assertFalse(touch(image, MotionEvent.ACTION_MOVE, 10, 10));
        // (10,10) lies in both areas; the postback, listed later, is expected to win.
        assertTrue(tap(image, 10, 10));
        BotMessageAction.PostBack postBack = (BotMessageAction.PostBack) selected.get(0);
        assertEquals("p=1", postBack.getData());
        assertEquals("Shown", postBack.getDisplayText());
        // The postback has no text field in its JSON, so its text is expected to be empty rather
        // than null.
        assertEquals("", postBack.getText());
    }

    // GTC-17: a tap on an area of an unknown action, or on no area, sends nothing but is still consumed.
    @Test
    public void unknownActionsAndEmptySpotsSendNothing() throws Exception {
        MessageDB message = message("{_id: 'b5', uid: 'bot', meta: {botMeta: {baseUrl: '" + imageFile() + "',"
                + " baseSize: {width: 100, height: 100}, actions: ["
                + " {type: 'teleport', text: 'No', area: {x: 0, y: 0, width: 50, height: 100}},"
                + " {type: 'message', area: {x: 50, y: 0, width: 50, height: 50}}]}}}");
        View row = render(new BotImageMapRenderer(), message);
        row.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 100, 100);
        ImageView image = row.findViewById(R.id.image);
        GroupActionsTest.await(() -> image.getDrawable() != null);

        // (10,10) falls in the left strip, whose type is not a known action.
        assertTrue(tap(image, 10, 10));
        // (70,20) falls in the message area, which has no text; nothing is expected to be sent for
        // it either.
        assertTrue(tap(image, 70, 20));
        // (70,90) is below the message area (y 0..50) and right of the unknown strip (x 0..50), so
        // it is under no area at all.
        assertTrue(tap(image, 70, 90));
        assertTrue(selected.isEmpty());
    }

    // GTC-18: a bot's audio shows its length in whole seconds and plays from the bot's content URL.
    @Test
    public void botAudioShowsItsLengthAndPlaysTheBotsUrl() throws Exception {
        // The duration is in milliseconds: 65999 is expected to show as whole seconds cut down to
        // 65, not rounded up to 66.
        MessageDB message = message("{_id: 'b3', uid: 'bot', meta: {botMeta: {duration: 65999, originalContentUrl: 'https://example.org/a.m4a'}}}");
        BotAudioRenderer received = new BotAudioRenderer();
        View row = render(received, message);

        // 65 seconds is one minute and five seconds, printed with two-digit seconds.
        assertEquals("1:05", ((TextView) row.findViewById(R.id.audio_duration)).getText().toString());
        assertEquals("https://example.org/a.m4a", received.getUrl().toBlocking().first());

        ForwardedBotAudioRenderer forwarded = new ForwardedBotAudioRenderer();
        // This message has no uid; 1999 ms cuts down to 1 second, giving 0:01.
        View sent = render(forwarded, message("{_id: 'b4', meta: {botMeta: {duration: 1999, originalContentUrl: 'x'}}}"));
        assertEquals("0:01", ((TextView) sent.findViewById(R.id.audio_duration)).getText().toString());
    }
}
