package com.syvavia.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.common.voip.EkoVoipSocket;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.db.entity.CallWithMetadata;
import com.syvavia.voip.internal.event.local.LocalEvent;
import com.syvavia.voip.internal.event.local.LocalEventSubject;
import com.syvavia.voip.internal.provider.ContextProvider;
import com.syvavia.voip.internal.service.CallActionService;
import com.syvavia.voip.internal.service.CallService;
import com.syvavia.voip.internal.socket.work.HeartbeatWorker;
import com.syvavia.voip.internal.socket.work.TerminateWorker;
import com.syvavia.voip.internal.ui.CallActivity;
import com.syvavia.voip.internal.ui.IncomingActivity;
import com.syvavia.voip.internal.ui.intent.IncomingIntent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void registered() throws Exception {
        CallPeer.registerWithGroup();
    }

    @After
    public void unregister() {
        CallPeer.unregister();
    }

    private static Application app() {
        return (Application) ContextProvider.get().getApplicationContext();
    }

    /**
     * The starts the call module made: it keeps the context it was first given, under Robolectric the first
     * test's application, whose activity starts go to that test's instrumentation.
     */
    private static Intent nextStarted(boolean service) {
        Object thread = ReflectionHelpers.getField(app().getBaseContext(), "mMainThread");
        ShadowInstrumentation first = shadowOf((Instrumentation) ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation"));
        Intent intent = service ? shadowOf(app()).getNextStartedService() : shadowOf(app()).getNextStartedActivity();
        return intent != null ? intent : ReflectionHelpers.callInstanceMethod(first, service ? "getNextStartedService" : "getNextStartedActivity");
    }

    private static <T> T onIo(Callable<T> read) {
        return Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static String state(String callId) {
        return onIo(() -> {
            com.syvavia.voip.internal.db.entity.Call call = VoipDatabase.get().getCallDao().getCall(callId);
            return call == null ? "" : call.getState();
        });
    }

    private static Intent next(boolean service, Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        CallPeer.await(() -> {
            for (Intent i; (i = nextStarted(service)) != null; ) {
                if (wanted.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private static Intent ringing() throws InterruptedException {
        return next(true, i -> i.hasExtra("call_notification"));
    }

    /** Where the tiles sit: at the top in the video layout, at the bottom in the plain one. */
    private static int gravity(CallActivity screen) {
        return ((FrameLayout.LayoutParams) screen.findViewById(R.id.user_views).getLayoutParams()).gravity;
    }

    /** The call-type picker the workspace's call action opens, its rows laid out. */
    private static ListView picker(WorkspaceActivity workspace) throws InterruptedException {
        shadowOf(workspace).clickMenuItem(R.id.action_call);
        CallPeer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        return rows;
    }

    private static JSONObject directCall() throws Exception {
        return new JSONObject().put("key", "g2").put("type", "direct_chat").put("video", false);
    }

    // VOIP-13, CMN-01, VOIP-01, VOIP-09: where calls are on, the workspace offers the call; the picker shows voice and
    // video (no limit text in a direct group); a video call reaches the other member, the engine joins the channel, the
    // call screen opens and the call keeps the group's name
    @Test
    public void placesACallFromTheWorkspace() throws Exception {
        WorkspaceActivity workspace = CallPeer.openWorkspace("Design");
        RoboMenu menu = new RoboMenu(workspace);
        workspace.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_call).isVisible());
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ListView rows = picker(workspace);
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            View video = rows.getChildAt(1);
            assertEquals("Voice call", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
            assertEquals(View.GONE, video.findViewById(R.id.desc).getVisibility());
            CallPeer.await(video::isEnabled);

            video.performClick();
            CallPeer.await(() -> ann.heard("call.received"));
            String received = ann.events.get(0);
            assertTrue(received, received.contains("\"type\":\"direct_chat\"") && received.contains("\"video\":true"));
            assertFalse(picker.isShowing());
            next(false, i -> CallActivity.class.getName().equals(i.getComponent().getClassName()));
            CallPeer.await(() -> "ongoing".equals(state("g2")));
            assertTrue(EkoVoip.hasOngoingCall("u1").blockingFirst());
            CallWithMetadata call = VoipDatabase.get().getCallDao().getCallWithMetadataAsFlowable("g2").blockingFirst();
            assertEquals("Design", call.metadata.getDisplayName());
            assertEquals(1, call.metadata.getMemberCount());
        }
    }

    // VOIP-13: in a group larger than the network's video call limit the picker offers the voice call up to its limit, and
    // shows the video call disabled, restricted to its limit
    @Test
    public void aCallTypeOverTheNetworksLimitIsDisabled() throws Exception {
        ListView rows = picker(CallPeer.openWorkspace("General"));
        View voice = rows.getChildAt(0);
        View video = rows.getChildAt(1);
        CallPeer.await(voice::isEnabled);
        assertEquals("Up to 8 users", ((TextView) voice.findViewById(R.id.desc)).getText().toString());
        assertEquals("Restricted to 2 users", ((TextView) video.findViewById(R.id.desc)).getText().toString());
        assertFalse(video.isEnabled());
        assertEquals(0.5f, video.getAlpha(), 0f);
    }

    // VOIP-03, VOIP-10, CMN-01: a call from another member rings here: the call service starts with an insistent
    // call notification named after the group, with decline and accept actions; the group's row on home shows the call
    // while it lasts
    @Test
    public void ringsForAnIncomingCall() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(com.syvavia.eko.R.id.view_chat_list_recycler_view);
        CallPeer.await(() -> RecentFragmentTest.row(recents, "Design") != null);
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            String voipId = ann.rpc("voip.call", directCall()).getJSONObject("callInfo").getString("voipId");

            Notification notification = ringing().getParcelableExtra("call_notification");
            assertEquals("Design", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(Notification.FLAG_INSISTENT, notification.flags);
            assertEquals(Notification.CATEGORY_CALL, notification.category);
            assertEquals(2, notification.actions.length);
            assertEquals("incoming", state("g2"));
            assertTrue(EkoVoip.hasActiveCall().blockingFirst());
            CallPeer.await(() -> callIcon(recents) == View.VISIBLE);
            assertEquals(View.VISIBLE, callIcon(recents));

            ann.rpc("voip.leave", new JSONObject().put("key", "g2").put("voipId", voipId));
            CallPeer.await(() -> callIcon(recents) == View.GONE);
            assertEquals(View.GONE, callIcon(recents));
        }
    }

    private static int callIcon(RecyclerView recents) {
        return RecentFragmentTest.row(recents, "Design").findViewById(com.syvavia.eko.R.id.active_call_icon).getVisibility();
    }

    // VOIP-02: the incoming screen shows the group; accepting with the permissions granted joins the call on
    // the server, opens the call screen and closes the incoming one
    @Test
    public void acceptsOnTheIncomingScreen() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ann.rpc("voip.call", directCall());
            ringing();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
            ActivityController<IncomingActivity> screen = Robolectric.buildActivity(IncomingActivity.class, new IncomingIntent(app())).setup();
            TextView title = screen.get().findViewById(R.id.title_text_view);
            CallPeer.await(() -> "Design".contentEquals(title.getText()));
            assertEquals("Design", title.getText().toString());

            screen.get().findViewById(R.id.accept_text_view).performClick();

            CallPeer.await(() -> ann.heard("call.joined"));
            CallPeer.await(() -> screen.get().isFinishing());
            assertTrue(screen.get().isFinishing());
            assertEquals(CallActivity.class.getName(), next(false, i -> true).getComponent().getClassName());
            assertEquals(Arrays.asList("u2", "u1"), EkoVoip.getActiveParticipants("g2").blockingGet());
        }
    }

    // Without the camera and microphone permissions, accepting declines the call
    @Test
    public void acceptingWithoutPermissionsDeclines() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ann.rpc("voip.call", directCall());
            ringing();
            IncomingActivity screen = Robolectric.buildActivity(IncomingActivity.class, new IncomingIntent(app())).setup().get();
            CallPeer.await(() -> "incoming".equals(state("g2")));

            screen.findViewById(R.id.accept_text_view).performClick();

            CallPeer.await(() -> ann.heard("call.ended"));
            assertTrue(ann.heard("call.ended"));
            assertFalse(ann.heard("call.joined"));
        }
    }

    // VOIP-04: declining from the notification ends the call here and on the server: the ringing service is
    // stopped and the caller hears the end
    @Test
    public void declinesFromTheNotification() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ann.rpc("voip.call", directCall());
            Notification notification = ringing().getParcelableExtra("call_notification");
            Intent decline = shadowOf(notification.actions[0].actionIntent).getSavedIntent();

            Robolectric.buildService(CallActionService.class, decline).create().startCommand(0, 1);

            assertTrue(next(true, i -> i.getBooleanExtra("stop_self", false)).getComponent().getClassName().equals(CallService.class.getName()));
            CallPeer.await(() -> ann.heard("call.ended"));
            assertTrue(ann.heard("call.ended"));
            assertEquals("ended", state("g2"));
            assertFalse(EkoVoip.hasActiveCall().blockingFirst());
            assertEquals(null, ann.rpc("voip.get", new JSONObject().put("key", "g2")));
        }
    }

    // A ringing call nobody answers times out: it is declined on the server
    @Test
    public void unansweredCallTimesOut() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            ann.rpc("voip.call", directCall());
            ringing();

            LocalEventSubject.get().onNext(LocalEvent.TIMEOUT, "g2");

            CallPeer.await(() -> ann.heard("call.ended"));
            assertTrue(ann.heard("call.ended"));
            assertEquals("ended", state("g2"));
        }
    }

    // VOIP-05, VOIP-06, VOIP-08, VOIP-01, VOIP-12: a video call, once accepted, opens the call screen with the video layout, the
    // caller full screen and this account's tile ("You"); the microphone and camera controls switch the engine, which the
    // tile and controls show, the camera switch showing the camera it turns to; a tap on the caller shows the plain layout
    // for two seconds; the heartbeat reaches the server, and the screen closes when the caller hangs up
    @Test
    public void callScreenFollowsTheCall() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            String voipId = ann.rpc("voip.call", directCall().put("video", true)).getJSONObject("callInfo").getString("voipId");
            Notification notification = ringing().getParcelableExtra("call_notification");
            Intent accept = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
            Robolectric.buildService(CallActionService.class, accept).create().startCommand(0, 1);
            Intent opened = next(false, i -> CallActivity.class.getName().equals(i.getComponent().getClassName()));
            CallPeer.await(() -> "ongoing".equals(state("g2")));

            CallActivity screen = Robolectric.buildActivity(CallActivity.class, opened).setup().get();
            CallPeer.await(() -> gravity(screen) == (Gravity.TOP | Gravity.END));
            ViewGroup tiles = screen.findViewById(R.id.user_views);
            CallPeer.await(() -> tiles.getChildCount() == 1 && "You".contentEquals(((TextView) tiles.getChildAt(0).findViewById(R.id.user_name_text_view)).getText()));
            View tile = tiles.getChildAt(0);
            assertEquals(View.GONE, tile.findViewById(R.id.user_mic_off_icon).getVisibility());
            TextView mute = screen.findViewById(R.id.mute_view);
            TextView camera = screen.findViewById(R.id.video_view);
            assertEquals("Video off", camera.getText().toString());
            TextView switchCamera = screen.findViewById(R.id.switch_camera_view);
            assertEquals(View.VISIBLE, switchCamera.getVisibility());
            assertEquals(R.drawable.ic_cam_rear, shadowOf(switchCamera.getCompoundDrawables()[0]).getCreatedFromResId());
            switchCamera.performClick();
            assertEquals(R.drawable.ic_cam_front, shadowOf(switchCamera.getCompoundDrawables()[0]).getCreatedFromResId());

            mute.performClick();
            CallPeer.await(() -> tile.findViewById(R.id.user_mic_off_icon).getVisibility() == View.VISIBLE);
            assertEquals("Unmute", mute.getText().toString());
            camera.performClick();
            CallPeer.await(() -> "Video on".contentEquals(camera.getText()));
            assertEquals(View.GONE, screen.findViewById(R.id.switch_camera_view).getVisibility());

            screen.findViewById(R.id.full_screen_user_view).performClick();
            CallPeer.await(() -> gravity(screen) == (Gravity.BOTTOM | Gravity.END));
            assertEquals(Gravity.BOTTOM | Gravity.END, gravity(screen));
            CallPeer.await(() -> gravity(screen) == (Gravity.TOP | Gravity.END));
            assertEquals(Gravity.TOP | Gravity.END, gravity(screen));

            Thread.sleep(4000);
            List<WorkInfo> beats = WorkManager.getInstance(app()).getWorkInfosByTag(HeartbeatWorker.class.getName()).get();
            assertFalse(beats.isEmpty());

            ann.rpc("voip.leave", new JSONObject().put("key", "g2").put("voipId", voipId));
            CallPeer.await(screen::isFinishing);
            assertTrue(screen.isFinishing());
            assertEquals("ended", state("g2"));
        }
    }

    // CMN-01, VOIP-06, VOIP-01: a group's call that this account declined is joined from the group's screen: the call screen
    // then has a tile for each participant not shown full screen; one whose connection drops shows as connecting again
    @Test
    public void joinsTheGroupsCallFromItsScreen() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2"); CallPeer bob = new CallPeer("bob@example.com", "secret3")) {
            WorkspaceActivity general = CallPeer.openWorkspace("General");
            ann.rpc("voip.call", new JSONObject().put("key", "g1").put("type", "group_chat").put("video", false));
            Notification notification = ringing().getParcelableExtra("call_notification");
            Robolectric.buildService(CallActionService.class, shadowOf(notification.actions[0].actionIntent).getSavedIntent()).create().startCommand(0, 1);
            CallPeer.await(() -> onIo(() -> WorkManager.getInstance(app()).getWorkInfosByTag(TerminateWorker.class.getName()).get())
                    .stream().anyMatch(w -> w.getState().isFinished()));
            bob.rpc("voip.join", new JSONObject().put("key", "g1"));

            shadowOf(general).clickMenuItem(R.id.action_call);
            CallPeer.await(() -> ann.events.stream().anyMatch(e -> e.startsWith("call.joined") && e.contains("\"userId\":\"u1\"")));
            Intent opened = next(false, i -> CallActivity.class.getName().equals(i.getComponent().getClassName()));
            CallActivity screen = Robolectric.buildActivity(CallActivity.class, opened).setup().get();
            // the layout is set once the view model has read it off the main thread
            CallPeer.await(() -> screen.findViewById(R.id.user_views) != null);
            ViewGroup tiles = screen.findViewById(R.id.user_views);
            CallPeer.await(() -> tiles.getChildCount() == 2);
            assertEquals(Arrays.asList("u2", "u3", "u1"), EkoVoip.getActiveParticipants("g1").blockingGet());
            View bobs = tiles.findViewWithTag("u3");
            assertEquals(View.GONE, bobs.findViewById(R.id.user_unstable_network).getVisibility());

            bob.close();
            CallPeer.await(() -> bobs.findViewById(R.id.user_connecting).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, bobs.findViewById(R.id.user_unstable_network).getVisibility());
        }
    }

    // CMN-02: a call event injected (as from a push) is checked with the server first: one for a call that is
    // over is dropped, one for a live call is passed on
    @Test
    public void injectedCallEventsAreChecked() throws Exception {
        try (CallPeer ann = new CallPeer("ann@example.com", "secret2")) {
            TestSubscriber<JsonObject> received = new EkoVoipSocket().event("call.received").test();
            String gone = "{\"callInfo\":{\"key\":\"g2\",\"voipId\":\"voip-gone\",\"type\":\"direct_chat\",\"video\":false,\"createdBy\":\"u2\",\"participants\":[\"u2\"]}}";
            EkoVoipSocket.getSubject("call.received").onNext(new JsonParser().parse(gone).getAsJsonObject());
            Thread.sleep(500);
            assertEquals(0, received.valueCount());

            JSONObject live = ann.rpc("voip.call", directCall());
            CallPeer.await(() -> received.valueCount() == 1);
            EkoVoipSocket.getSubject("call.received").onNext(new JsonParser().parse(live.toString()).getAsJsonObject());
            CallPeer.await(() -> received.valueCount() == 2);
            assertEquals(2, received.valueCount());
        }
    }
}
