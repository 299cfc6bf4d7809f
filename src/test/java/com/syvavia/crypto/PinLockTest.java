/*
 * Exercises the PIN lock: the setting screen creating or verifying a PIN, the launcher choosing
 * between the lock screen and home, and home asking for the PIN when it comes back from the
 * background. A PIN is entered by idling the main looper and setting the whole text of the pin
 * view. createPin types the PIN twice, waits for the screen to finish and destroys it. launch
 * stores an account for u1 before LaunchActivity so the launcher has a user to route.
 * PinLock.isEnabled and the stored pin key are the shared state the tests assert on, and createPin
 * runs before every step that expects a lock.
 */
package com.syvavia.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.config.Waits;
import com.syvavia.crypto.pinlock.activity.PinLockActivity;
import com.syvavia.crypto.pinlock.activity.PinLockSettingActivityV2;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.PinLockSettingIntent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    private static void type(Activity activity, String pin) {
        // Idling first lets the screen's posted setup finish before the PIN is entered in one
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(com.venmo.android.pin.R.id.pin_pinputview)).setText(pin);
    }

    private static Activity createPin(String pin) throws Exception {
        ActivityController<PinLockSettingActivityV2> setting = Robolectric.buildActivity(PinLockSettingActivityV2.class,
                new PinLockSettingIntent(RuntimeEnvironment.getApplication())).setup();
        type(setting.get(), pin);
        type(setting.get(), pin);
        // The screen finishes by itself once the second entry matches; the controller then
        // completes its lifecycle, and the destroyed activity is returned so its views can still
        // be inspected.
        Waits.until(setting.get()::isFinishing);
        setting.pause().stop().destroy();
        return setting.get();
    }

    private static Intent launch() throws Exception {
        new AccountLocalDataStoreImpl().save(new JSONObject().put("uid", "u1")
                .put("user", new JSONObject().put("_id", "u1"))).blockingAwait();
        // Returns the intent that LaunchActivity started during setup.
        return shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
    }

    // CRYPTO-03: the setting screen creates a PIN typed twice; the lock is then on, and the screen bans touches and closes.
    @Test
    public void creatingAPinTurnsTheLockOn() throws Exception {
        assertFalse(PinLock.isEnabled());
        Activity screen = createPin("2468");

        assertTrue(PinLock.isEnabled());
        assertFalse(EkoSharedPreferencesSingleWrapper.INSTANCE.pinLockKey().isEmpty());
        // A down event at (1,1); the ban_touch_even view must consume it, returning true, so
        // touches do not reach the screen underneath.
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(screen.findViewById(R.id.ban_touch_even).dispatchTouchEvent(touch));
    }

    // CRYPTO-03: with a PIN stored the setting screen verifies it, and the right PIN turns the lock off.
    @Test
    public void verifyingThePinTurnsTheLockOff() throws Exception {
        createPin("2468");
        // A setting screen opened while a PIN is stored asks to verify that PIN.
        Activity screen = Robolectric.buildActivity(PinLockSettingActivityV2.class,
                new PinLockSettingIntent(RuntimeEnvironment.getApplication())).setup().get();

        // A wrong PIN leaves the lock on and the screen open.
        type(screen, "1357");
        assertTrue(PinLock.isEnabled());
        assertFalse(screen.isFinishing());

        type(screen, "2468");
        Waits.until(screen::isFinishing);
        assertFalse(PinLock.isEnabled());
    }

    // Two different entries create no PIN.
    @Test
    public void aMismatchedConfirmationCreatesNoPin() throws Exception {
        Activity screen = Robolectric.buildActivity(PinLockSettingActivityV2.class,
                new PinLockSettingIntent(RuntimeEnvironment.getApplication())).setup().get();
        type(screen, "1111");
        // A second entry that differs from the first creates nothing and keeps the screen open.
        type(screen, "2222");
        assertFalse(PinLock.isEnabled());
        assertFalse(screen.isFinishing());
    }

    // CORE-13: with a PIN the launcher opens the lock screen, which lets through to home only on the right PIN.
    @Test
    public void theLauncherOpensTheLockScreen() throws Exception {
        createPin("2468");
        Intent next = launch();
        assertEquals(PinLockActivity.class.getName(), next.getComponent().getClassName());

        Activity lock = Robolectric.buildActivity(PinLockActivity.class, next).setup().get();
        // A wrong PIN neither closes the lock screen nor starts home.
        type(lock, "0000");
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());

        type(lock, "2468");
        Waits.until(lock::isFinishing);
        assertEquals(HomeActivity2.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    // CORE-14: without a PIN the launcher opens home (OpenHomeIntent).
    @Test
    public void withoutAPinTheLauncherGoesHome() throws Exception {
        assertEquals(HomeActivity2.class.getName(), launch().getComponent().getClassName());
    }

    // CRYPTO-01: a screen the app comes back to from the background asks for the PIN on resume (request 13838, type 4);
    // the right PIN answers OK and the screen goes on without asking again; a screen opened inside the app asks nothing.
    @Test
    public void aScreenResumedFromTheBackgroundIsLockedUntilThePinIsTyped() throws Exception {
        createPin("2468");
        // With a PIN stored, setting up home asks for the lock immediately.
        ActivityController<HomeActivity2> home = Robolectric.buildActivity(HomeActivity2.class).setup();
        ShadowActivity.IntentForResult asked = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(PinLock.REQUEST_CODE, asked.requestCode);
        assertEquals(4, asked.intent.getIntExtra("type", 0));
        assertEquals(PinLockActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The same intent is also at the head of the plain started queue.
        assertEquals(asked.intent, shadowOf(home.get()).getNextStartedActivity());

        home.pause().stop();
        ActivityController<PinLockActivity> lock = Robolectric.buildActivity(PinLockActivity.class, asked.intent);
        // Gives the lock screen home as its calling activity, so it answers with a result; the
        // next assertion checks that it starts no activity itself.
        shadowOf(lock.get()).setCallingActivity(home.get().getComponentName());
        lock.setup();
        assertNull(shadowOf(lock.get()).getNextStartedActivity());
        type(lock.get(), "2468");
        Waits.until(lock.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).getResultCode());

        lock.pause();
        // Returns the OK result in Android's order of restart, onActivityResult, resume, after
        // which home asks for nothing.
        home.restart();
        shadowOf(home.get()).callOnActivityResult(PinLock.REQUEST_CODE, Activity.RESULT_OK, null);
        home.resume();
        lock.stop().destroy();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // A second HomeActivity2 set up after the unlock also starts nothing.
        Activity inside = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        assertNull(shadowOf(inside).getNextStartedActivity());
    }

    // CRYPTO-01: back from the background, a result of an ignored request code (a picker) locks nothing, any other one
    // does; without a PIN nothing is locked.
    @Test
    public void onlyResultsOfUnignoredRequestsLockTheScreen() throws Exception {
        ActivityController<HomeActivity2> home = Robolectric.buildActivity(HomeActivity2.class).setup();
        // Before any PIN exists, home starts nothing.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        createPin("2468");

        home.pause().stop().restart();
        // Code 9 is among the ignored codes, so resuming starts nothing.
        shadowOf(home.get()).callOnActivityResult(9, Activity.RESULT_OK, null);
        home.resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        home.pause().stop().restart();
        // Code 3 is not ignored, so resuming starts the lock screen for a result.
        shadowOf(home.get()).callOnActivityResult(3, Activity.RESULT_OK, null);
        home.resume();
        assertEquals(PinLock.REQUEST_CODE, shadowOf(home.get()).getNextStartedActivityForResult().requestCode);
    }
}
