/*
 * Feeds one new-message push straight into the messaging service and checks the notification it
 * posts. The title must come from the group row in the local database, and the text from the
 * push's alert. A fresh Realm database is prepared first, holding an account and the group that
 * the push refers to.
 */
package com.syvavia.services.push.fcm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.GroupDB;
import com.syvavia.eko.Utils.RealmUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    // CORE-24: a new-message push from FCM is shown as the app's notification, titled with the group's name.
    @Test
    public void aPushIsShown() throws Exception {
        // A name built from nanoTime gives each run its own database file, so rows from earlier
        // runs cannot leak in.
        RealmLogger.config = new RealmConfiguration.Builder().name("push-" + System.nanoTime()).build();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            realm.createOrUpdateObjectFromJson(AccountDB.class, new JSONObject("{uid:'u1',user:{_id:'u1'}}"));
            realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject("{_id:'g1',name:'General',type:'public'}"));
        });
        Bundle data = new Bundle();
        // The payload is a JSON string under the key data. Its threadData.gid points at the group
        // stored above, and the title is expected from that group rather than from the thread's
        // name.
        data.putString("data", "{type:'NEW_MESSAGE',alert:'Ann: hello',threadData:{_id:'t1',gid:'g1',name:'Welcome'}}");
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);

        // Called directly instead of through Firebase delivery. The notification can appear later,
        // hence the wait below.
        service.onMessageReceived(new RemoteMessage(data));

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // Polls up to 100 times with 20 ms sleeps, about 2 s in all, idling the main looper each
        // round, and stops as soon as any notification exists.
        for (int i = 0; i < 100 && notifications.size() == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Looks the notification up by id 1, so the assertions rely on the service posting under
        // that id.
        Notification shown = notifications.getNotification(1);
        assertEquals("General", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ann: hello", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
