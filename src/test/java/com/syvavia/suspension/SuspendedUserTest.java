package com.syvavia.suspension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.eko.intent.GoHomeIntent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.iwgang.countdownview.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class SuspendedUserTest {

    private static void signedInWithSuspension(long seconds) throws Exception {
        new AccountLocalDataStoreImpl().save(new JSONObject().put("uid", "u3")
                .put("user", new JSONObject().put("_id", "u3").put("suspensionTime", seconds))).blockingAwait();
    }

    private static Intent launch() {
        return shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
    }

    // CORE-28: a suspended account is sent to the countdown of its remaining suspension; back goes home.
    @Test
    public void suspendedAccountSeesTheCountdown() throws Exception {
        signedInWithSuspension(600);
        SuspendedUser.lastUpdate().set(System.currentTimeMillis());
        assertEquals(SuspendedUserActivity.class.getName(), launch().getComponent().getClassName());

        SuspendedUserActivity activity = Robolectric.buildActivity(SuspendedUserActivity.class).setup().get();
        long remain = ((CountdownView) activity.findViewById(com.syvavia.eko.R.id.suspension_countdown_view)).getRemainTime();
        assertTrue(remain > 590_000 && remain <= 600_000);

        activity.onBackPressed();
        assertEquals(new GoHomeIntent().getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    // A suspension of at most 3 seconds does not hold the account: home opens, and the screen closes itself.
    @Test
    public void shortSuspensionGoesHome() throws Exception {
        signedInWithSuspension(SuspendedUser.MIN_BAN_TIME_IN_SEC);
        assertEquals(HomeActivity2.class.getName(), launch().getComponent().getClassName());

        ActivityController<SuspendedUserActivity> controller = Robolectric.buildActivity(SuspendedUserActivity.class).create();
        assertTrue(controller.get().isFinishing());
    }

    // A suspension that ran out since the last update closes the screen on resume.
    @Test
    public void elapsedSuspensionClosesTheScreen() throws Exception {
        signedInWithSuspension(600);
        SuspendedUser.lastUpdate().set(System.currentTimeMillis() - 601_000);
        Activity activity = Robolectric.buildActivity(SuspendedUserActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
