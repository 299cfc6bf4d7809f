/*
 * Tests the notification settings screen: work-hours editing, choosing a group's level, marking
 * everything read, and showing and cancelling a snooze. Before each test, Realm gets a new
 * database whose name includes System.nanoTime(), and the StandInServer rule answers requests.
 * fetch() reads the server's copy of a record through RxEkoStream and group() reads the local
 * Realm copy, so each change can be checked on both sides. openFromHome() reaches the screen
 * through home's menu, while the snooze tests store an AccountDB themselves and build the activity
 * directly.
 */
package com.syvavia.presentation.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Group.GroupNotificationDialogFragment;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupNotificationType;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.Stream.requests.WorkHoursRequestAction;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.NotificationsUtils;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.presentation.notificationsettings.workhours.WorkHoursActivity;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("notifications-" + System.nanoTime()).build();
    }

    private static GroupDB group(String id) {
        // findFirst() gives null when the group is not stored yet, which the unread test's wait
        // allows for.
        return RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", id).findFirst();
    }

    private static JSONObject fetch(RPCAction action, String id) throws Exception {
        AtomicReference<JSONObject> got = new AtomicReference<>();
        // Errors are swallowed, so got stays null until a success arrives and Waits.until keeps
        // polling; only a successful result ends the wait.
        RxEkoStream.INSTANCE.send(action, id).subscribe(r -> got.set((JSONObject) r.getResult1().get()), e -> { });
        Waits.until(() -> got.get() != null);
        return got.get();
    }

    private static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title);
            // Unlike the recents helper, this one has no null check, so every bound row must have
            // an R.id.title view.
            if (title.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Home's recents menu opens the notification settings. */
    private static ActivityController<NotificationActivity> openFromHome() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        // The controller is returned, not the activity, so that tests can pause and resume the
        // screen.
        return Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    // PCR-08: the work-hours row opens the editor; the chosen day and times are saved at the server and shown on return.
    @Test
    public void workHoursAreSetAndShown() throws Exception {
        ActivityController<NotificationActivity> screen = openFromHome();
        screen.get().findViewById(R.id.option_work_hours).performClick();
        WorkHoursActivity editor = Robolectric.buildActivity(WorkHoursActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        ((CompoundButton) editor.findViewById(R.id.work_hours_enabled)).setChecked(true);
        ((ViewGroup) editor.findViewById(R.id.work_hours_days)).getChildAt(1).performClick();
        ((TextView) editor.findViewById(R.id.work_hours_start)).setText("09:00");
        ((TextView) editor.findViewById(R.id.work_hours_end)).setText("17:30");
        editor.findViewById(R.id.work_hours_save).performClick();
        Waits.until(editor::isFinishing);
        // The saved settings are read back from the server; the day clicked at child index 1 is
        // expected to be saved as "monday".
        JSONObject saved = (JSONObject) RxEkoStream.INSTANCE.send(WorkHoursRequestAction.GET_WORK_HOURS_SETTINGS).blockingGet().getResult1().get();
        assertEquals("[\"monday\"]", saved.getJSONArray("workDays").toString());

        // Pausing and resuming makes the screen reload the work-hours text, which should then
        // begin with "Mon" and a line break.
        screen.pause().resume();
        TextView shown = screen.get().findViewById(R.id.data_work_hours);
        Waits.until(() -> shown.getText().toString().startsWith("Mon\n"));
    }

    // PCR-08: the screen lists the user's groups; a group's level chosen in its dialog is sent and stored.
    @Test
    public void aGroupsLevelIsChosenFromTheList() throws Exception {
        NotificationActivity activity = openFromHome().get();
        RecyclerView list = activity.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> row(list, "Design") != null);

        row(list, "Design").performClick();
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG") != null);
        GroupNotificationDialogFragment dialog = (GroupNotificationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // Item 1 of the dialog's list is the mention level, which is checked both in the local
        // GroupDB and as "mention" on the server.
        alert.getListView().performItemClick(null, 1, 1);

        Waits.until(() -> group("g2").getGroupNotificationType() == GroupNotificationType.MENTION);
        assertEquals("mention", fetch(GroupRequestAction.GET_BY_ID, "g2").getString("notificationLevel"));
    }

    // PCR-08: with unread chats, mark all as read, once confirmed, marks them read at the server and says nothing is unread.
    @Test
    public void markAllAsReadClearsTheUnreadChats() throws Exception {
        ActivityController<NotificationActivity> screen = openFromHome();
        NotificationActivity activity = screen.get();
        // Group g1 must hold its 2 unread messages locally before the screen is refreshed.
        Waits.until(() -> group("g1") != null && group("g1").getUnreadCount() == 2);
        screen.pause().resume();
        TextView unread = activity.findViewById(R.id.unread_number);
        // While chats are unread the unread_number view is hidden; after marking, it shows the
        // no-unread text.
        Waits.until(() -> unread.getVisibility() == View.GONE);

        activity.findViewById(R.id.btn_mark_read).findViewById(R.id.button).performClick();
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog") != null);
        // Idling the main looper lets the confirm dialog be shown, so its positive button exists
        // before it is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog"))
                .getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals(0, fetch(GroupRequestAction.GET_BY_ID, "g1").getInt("unreadCount"));
        assertEquals(activity.getString(R.string.notification_no_unread_messages), unread.getText().toString());
    }

    // PCR-08: a running snooze shows until when; cancelling it tells the server the snooze is off.
    @Test
    public void aSnoozeIsShownAndCancelled() throws Exception {
        NotificationsUtils.lastUpdate().set(System.currentTimeMillis());
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(AccountDB.class,
                new JSONObject("{uid:'u1',user:{_id:'u1',notificationSettings:{all:3600}}}")));
        // The activity is built directly, not from home, so it reads the account just stored with
        // "all" set to 3600.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        TextView status = activity.findViewById(R.id.status);
        assertEquals(true, status.getText().toString().startsWith(activity.getString(R.string.notification_until)));
        View cancel = activity.findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        assertEquals(View.GONE, cancel.getVisibility());
        // -1 marks settings or an "all" key that is missing; the loop fetches up to 50 times until
        // the server reports 0.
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
        // "all" set to 0 stores an account with no running snooze.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(AccountDB.class,
                new JSONObject("{uid:'u1',user:{_id:'u1',notificationSettings:{all:0}}}")));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        assertEquals(activity.getString(R.string.notification_snooze_off), ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel).getVisibility());
    }
}
