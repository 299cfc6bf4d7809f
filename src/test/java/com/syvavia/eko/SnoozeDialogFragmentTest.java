/*
 * Robolectric tests of the snooze dialog, reached from home's notification menu item and the
 * snooze line of the notification settings. tapRow walks that path, taps one row and checks the
 * pending state while the request is out. It keeps the settings controller in screen so that a
 * test can drive that screen's lifecycle afterwards. The tests then wait for the dialog to leave
 * and read user u1 back from the StandInServer through RxEkoStream, to see the "all" snooze
 * seconds stored there. The last test destroys the screen before the answer arrives and checks
 * that nothing reaches the thread's uncaught-exception handler.
 */
package com.syvavia.eko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.config.Waits;
import com.syvavia.eko.Fragments.SnoozeDialogFragment;
import com.syvavia.eko.Utils.NotificationsUtils;
import com.syvavia.presentation.notificationsettings.NotificationActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnoozeDialogFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Null until tapRow runs; after that it holds the notification settings screen that the dialog
     * belongs to.
     */
    private ActivityController<NotificationActivity> screen;

    // Home's menu opens the notification settings, whose snooze line opens the dialog; the row is tapped.
    private SnoozeDialogFragment tapRow(int position) {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(NotificationActivity.class, started).setup();
        NotificationActivity settings = screen.get();
        settings.findViewById(R.id.snooze_line).performClick();
        // Idling the main looper runs the posted fragment transaction, so the dialog can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SnoozeDialogFragment dialog = (SnoozeDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.DIALOG");
        ListView list = dialog.getDialog().findViewById(R.id.listView);
        // The row is built through the adapter with no recycled view, so it carries the
        // snooze_progress_view tag that the click makes visible.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // These checks run right after the click, before the server answers: the list is disabled
        // and the row's progress view is shown.
        assertFalse(list.isEnabled());
        assertEquals(View.VISIBLE, ((View) row.getTag(R.integer.snooze_progress_view)).getVisibility());
        return dialog;
    }

    // CORE-03: a row snoozes all notifications at the server for its seconds and closes the dialog.
    @Test
    public void rowSnoozesAtTheServer() throws Exception {
        // Row 1 stands for one hour, so the server is expected to hold 3600 seconds.
        SnoozeDialogFragment dialog = tapRow(1);
        // The dialog is removed once the server's answer has come back, so its removal marks that
        // the request finished.
        Waits.until(() -> !dialog.isAdded());

        // The stored value is read back from the server itself, not from local state; blockingGet
        // waits for the answer.
        JSONObject me = (JSONObject) RxEkoStream.INSTANCE.send(RPCAction.fromAction("user.get"), "u1").blockingGet().getResult1().get();
        assertEquals(3600, me.getJSONObject("notificationSettings").getInt("all"));
        assertTrue(NotificationsUtils.getRemainingTimeSnooze(3600) >= 3599);
    }

    // "Until 8 AM" snoozes until the next 08:00.
    @Test
    public void untilEightSnoozesToTheNextMorning() throws Exception {
        // Row 3 is "Until 8 AM", so the stored seconds depend on the current time.
        SnoozeDialogFragment dialog = tapRow(3);
        Waits.until(() -> !dialog.isAdded());

        JSONObject me = (JSONObject) RxEkoStream.INSTANCE.send(RPCAction.fromAction("user.get"), "u1").blockingGet().getResult1().get();
        int seconds = me.getJSONObject("notificationSettings").getInt("all");
        // Worked case: at 22:30:00.4 the remaining 34199.6 seconds are stored as 34199, and adding
        // one more second lands on 08:00.
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.SECOND, seconds + 1); // the app counts whole seconds, rounded down
        assertEquals(8, at.get(java.util.Calendar.HOUR_OF_DAY));
        // The next 08:00 is always less than a day away, so the value must be positive and at most
        // 86400.
        assertTrue(seconds > 0 && seconds <= 24 * 3600);
    }

    // CORE-03: the user leaves the settings (home, then the system ends the screen) before the server answers; the late
    // answer crashes nothing and the snooze is set at the server.
    @Test
    public void answerAfterTheScreenIsLeftStillSnoozes() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // The old handler is kept so that it can be put back. Meanwhile every throwable handed to
        // the test thread's handler is collected instead.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        SnoozeDialogFragment dialog = tapRow(1);
        // The screen goes through pause, stop and destroy while the snooze request is still out,
        // so the answer arrives after the screen is gone.
        screen.pause().stop().destroy();
        // The main looper is idled for about one second, every 20 ms, so the late answer and any
        // work it posts get run.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The handler is restored before the asserts, so a failing assert does not leave the
        // collector in place.
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(Collections.emptyList(), crashes);
        // The dialog went away together with the destroyed screen.
        assertFalse(dialog.isAdded());

        JSONObject me = (JSONObject) RxEkoStream.INSTANCE.send(RPCAction.fromAction("user.get"), "u1").blockingGet().getResult1().get();
        assertEquals(3600, me.getJSONObject("notificationSettings").getInt("all"));
    }
}
