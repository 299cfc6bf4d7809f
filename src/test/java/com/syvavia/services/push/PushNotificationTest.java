/*
 * Checks the push plumbing under Robolectric in two ways. First, app start-up must leave a
 * Firebase provider whose stored token matches Firebase's own token, and whose register flag turns
 * off when marked and back on after logout. Second, the per-notification line history must be
 * cleared when the dismiss intent reaches CancelPushReceiver, and that same dismiss also cancels
 * the shown notification and sends a broadcast. The tests rely on state set up by the
 * application's own start rather than by any setup here.
 */
package com.syvavia.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.syvavia.App.Eko;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    // CORE-22: at start the FCM token is stored and its provider registered; it is to be registered at the
    // server until marked, and again after logout.
    @Test
    public void startRegistersTheFcmProvider() throws Exception {
        // Drains the main looper first, so start-up work queued there has run before the provider
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects getProvider to return a present value under the key sns, and reads it
        // with get().
        PushProvider provider = PushNotification.getProvider("sns").get();
        // Reads the token from Firebase itself, so the assertion compares what the provider stored
        // against its source rather than against a literal.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();

        assertEquals(token, provider.getToken().blockingFirst());
        assertEquals("Firebase Cloud Messaging", provider.getName());
        // The flag must start true and then go false once marked; without that step, the true
        // after logout would prove nothing.
        assertTrue(provider.shouldRegister().blockingFirst());
        provider.markLastTokenAsRegistered().blockingAwait();
        assertFalse(provider.shouldRegister().blockingFirst());

        // Logout is expected to drop the registered mark, so the same token has to be registered
        // again.
        Eko.app().logout().blockingAwait();
        assertTrue(provider.shouldRegister().blockingFirst());
    }

    // CORE-23: dismissing a tracked notification clears its lines, cancels it and the summary, and tells
    // the app's receivers.
    @Test
    public void dismissClearsTheHistory() throws Exception {
        Context context = Eko.get();
        // Posts a real notification under the tag n1, with its id taken from the tag's hash, so
        // the dismiss path has something to cancel.
        NotificationManagerCompat.from(context).notify("n1", "n1".hashCode(),
                new NotificationCompat.Builder(context, Eko.DEFAULT_CHANNEL_ID).setSmallIcon(android.R.drawable.star_on).build());
        PushNotification.History.put(context, "n1", "Hi");
        PushNotification.History.put(context, "n1", "Hi again");
        // Two puts under one id append in order rather than replace.
        assertEquals(Arrays.asList("Hi", "Hi again"), PushNotification.History.get("n1"));

        PendingIntent delete = PushNotification.History.getDeleteIntent(context, "n1");
        // Takes the intent saved inside the delete PendingIntent and hands it straight to the
        // receiver, as the system would when the notification is swiped away.
        Intent dismissed = shadowOf(delete).getSavedIntent();
        new CancelPushReceiver().onReceive(context, dismissed);

        // Three effects are checked: the line history, the notification manager and the
        // shared-preferences entry for n1.
        assertTrue(PushNotification.History.get("n1").isEmpty());
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertFalse(context.getSharedPreferences("visible_notification", Context.MODE_PRIVATE).contains("n1"));
        // get(0) assumes the cleared broadcast is the first broadcast sent in this test.
        Intent cleared = shadowOf(Eko.get()).getBroadcastIntents().get(0);
        assertEquals(PushHistoryClearedReceiver.ACTION, cleared.getAction());
        assertEquals("n1", cleared.getStringExtra(PushHistoryClearedReceiver.EXTRA_NOTIFICATION_ID));
    }

    // A null id clears nothing.
    @Test
    public void nullIdClearsNothing() {
        PushNotification.History.put(Eko.get(), "n2", "Hi");
        // clear with a null id returns an empty collection and leaves the lines of other ids in
        // place.
        assertTrue(PushNotification.History.clear(Eko.get(), null).isEmpty());
        assertEquals(1, PushNotification.History.get("n2").size());
    }
}
