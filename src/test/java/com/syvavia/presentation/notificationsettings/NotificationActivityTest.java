package com.syvavia.presentation.notificationsettings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.GroupNotificationDialogFragment;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupNotificationType;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.NotificationsUtils;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip.internal.provider.ContextProvider;

import io.realm.RealmConfiguration;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        // The VoIP context provider that Android creates before the app; the socket's calls wait for it.
        Robolectric.setupContentProvider(ContextProvider.class);
        RealmLogger.config = new RealmConfiguration.Builder().name("notifications-" + System.nanoTime()).build();
    }

    private static GroupDB group(String id) {
        return RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", id).findFirst();
    }

    private static JSONObject fetch(RPCAction action, String id) throws Exception {
        AtomicReference<JSONObject> got = new AtomicReference<>();
        RxEkoStream.INSTANCE.send(action, id).subscribe(r -> got.set((JSONObject) r.getResult1().get()), e -> { });
        Waits.until(() -> got.get() != null);
        return got.get();
    }

    private static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title);
            if (title.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    // PCR-08: the screen lists the user's groups; a group's level chosen in its dialog is sent and stored.
    @Test
    public void aGroupsLevelIsChosenFromTheList() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> row(list, "Design") != null);

        row(list, "Design").performClick();
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG") != null);
        GroupNotificationDialogFragment dialog = (GroupNotificationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        alert.getListView().performItemClick(null, 1, 1);

        Waits.until(() -> group("g2").getGroupNotificationType() == GroupNotificationType.MENTION);
        assertEquals("mention", fetch(GroupRequestAction.GET_BY_ID, "g2").getString("notificationLevel"));
    }

    // PCR-08: a running snooze shows until when; cancelling it tells the server the snooze is off.
    @Test
    public void aSnoozeIsShownAndCancelled() throws Exception {
        NotificationsUtils.lastUpdate().set(System.currentTimeMillis());
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(AccountDB.class,
                new JSONObject("{uid:'u1',user:{_id:'u1',notificationSettings:{all:3600}}}")));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        TextView status = activity.findViewById(R.id.status);
        assertEquals(true, status.getText().toString().startsWith(activity.getString(R.string.notification_until)));
        View cancel = activity.findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        assertEquals(View.GONE, cancel.getVisibility());
        int snooze = -1;
        for (int i = 0; i < 50 && snooze != 0; i++) {
            JSONObject settings = fetch(UserRequestAction.GET_BY_ID, "u1").optJSONObject("notificationSettings");
            snooze = settings == null ? -1 : settings.optInt("all", -1);
        }
        assertEquals(0, snooze);
    }

    // Without a snooze the line reads off and nothing can be cancelled.
    @Test
    public void noSnoozeReadsOff() {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(AccountDB.class,
                new JSONObject("{uid:'u1',user:{_id:'u1',notificationSettings:{all:0}}}")));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        assertEquals(activity.getString(R.string.notification_snooze_off), ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel).getVisibility());
    }
}
