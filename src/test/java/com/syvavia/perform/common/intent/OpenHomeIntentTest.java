package com.syvavia.perform.common.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syvavia.Home.HomeActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenHomeIntentTest {

    // CORE-14: the home launch intent opens HomeActivity2 and carries the secure-check flag.
    @Test
    public void opensHomeWithTheSecureCheckFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.startActivity(new OpenHomeIntent(activity).setCheckSecure(true));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), started.getComponent().getClassName());
        assertTrue(OpenHomeIntent.isCheckSecure(started));
        assertFalse(OpenHomeIntent.isCheckSecure(new Intent()));
    }
}
