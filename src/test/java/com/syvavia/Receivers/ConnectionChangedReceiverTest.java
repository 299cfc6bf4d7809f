/*
 * Tests that the connectivity receiver registers with the application once, hears connectivity
 * change broadcasts, and is gone after unregistering. Both register and unregister are called
 * twice to show that repeated calls are tolerated.
 */
package com.syvavia.Receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChangedReceiverTest {

    /**
     * Counts the application's registered receivers that are a ConnectionChangedReceiver with the
     * CONNECTIVITY_CHANGE action in their filter, using Robolectric's record.
     */
    private static long watchers(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ConnectionChangedReceiver && w.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE"))
                .count();
    }

    // CORE-25: the watcher is registered once however often it is asked, hears connectivity changes, and unregisters once
    @Test
    public void registersOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionChangedReceiver.register(app);
        ConnectionChangedReceiver.register(app);
        assertEquals(1, watchers(app));
        // Exactly one receiver would get a connectivity broadcast, so the second register added no
        // listener.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("android.net.conn.CONNECTIVITY_CHANGE")).size());
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Idling the main looper delivers the broadcast, so the receiver's handler runs and must
        // not throw.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ConnectionChangedReceiver.unregister(app);
        // A second unregister after the first must not throw.
        ConnectionChangedReceiver.unregister(app);
        assertEquals(0, watchers(app));
    }
}
