/*
 * Tests that one intent handled by the scheduling service updates user u1 on the server, by
 * comparing the user's updatedAt before and after.
 */
package com.syvavia.Receivers;

import android.content.Intent;

import com.syvavia.App.Eko;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.config.Waits;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulingServiceTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Fetches user u1 from the server and returns its updatedAt text, or an empty string when it
     * is absent.
     */
    private static String updatedAt() {
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "user.get", "u1").blockingGet().getResult1().get()).optString("updatedAt");
    }

    // CORE-26: each intent the service is given sends one update of my user to the server.
    @Test
    public void anIntentUpdatesMyUser() throws Exception {
        String before = updatedAt();
        // The short pause lets the update's timestamp differ from the one read before.
        Thread.sleep(5);
        // onHandleIntent is called straight on the test thread, so the service's update request
        // starts here.
        Robolectric.buildService(EkoSchedulingService.class).create().get().onHandleIntent(new Intent(Eko.get(), EkoSchedulingService.class));
        Waits.until(() -> !before.equals(updatedAt()));
    }
}
