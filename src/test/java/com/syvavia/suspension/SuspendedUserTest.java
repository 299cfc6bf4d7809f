/*
 * Follows a suspended user from sign-in through LaunchActivity to SuspendedUserActivity, and then,
 * once the suspension has passed, on to home. The StandInServer rule answers the app's requests,
 * including the sign-in that returns the suspension.
 */
package com.syvavia.suspension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvavia.App.StartTest;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.eko.intent.GoHomeIntent;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import cn.iwgang.countdownview.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class SuspendedUserTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CORE-28: the server suspends Bob for 6 s; signing in leads through the launcher to the countdown of what is left,
    // back goes home, and once the time has run out (the launcher reads the wall clock, the countdown the looper's) both end it.
    @Test
    public void theLauncherCountsTheSuspensionDownThenOpensHome() throws Exception {
        // awaitStarted waits until sign-in starts an activity. The launcher intent it returns is
        // reused below to build LaunchActivity.
        Intent launcher = StartTest.awaitStarted(shadowOf(StartTest.signIn("bob@example.com", "secret3")));
        // Wall-clock time at sign-in, used at the end to wait out the launcher's check.
        long signedIn = System.currentTimeMillis();
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        Intent suspended = shadowOf(Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get()).getNextStartedActivity();
        assertEquals(SuspendedUserActivity.class.getName(), suspended.getComponent().getClassName());

        SuspendedUserActivity screen = Robolectric.buildActivity(SuspendedUserActivity.class, suspended).setup().get();
        long remain = ((CountdownView) screen.findViewById(com.syvavia.eko.R.id.suspension_countdown_view)).getRemainTime();
        // Some of the 6 s has already gone, so the remaining time must be at most 6000 ms and,
        // allowing up to 3 s of test overhead, above 3000 ms.
        assertTrue(remain > 3_000 && remain <= 6_000);
        screen.onBackPressed();
        // Back leaves the countdown by starting the home action.
        assertEquals(new GoHomeIntent().getAction(), shadowOf(screen).getNextStartedActivity().getAction());

        // Advancing the shadow clock by 6 s and idling lets the countdown reach zero without real
        // waiting, and that finishes the screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Sleeps only for what is left of 3.1 s after sign-in. Math.max prevents a negative sleep
        // when that much time has already passed.
        Thread.sleep(Math.max(0, signedIn + 3_100 - System.currentTimeMillis()));
        // A fresh launch at this point should go straight to home.
        assertEquals(HomeActivity2.class.getName(), StartTest.launch().getComponent().getClassName());
    }
}
