/*
 * Drives home's calendar tab end to end. open starts home through HomeTab and taps the Calendar
 * tab. Helpers find a month cell, store or remove events directly in the Room table, and tap down
 * the daily WeekView until an event screen is started. Tests create events through RxEkoStream or
 * the create sheet, then check pager moves, agenda rows, and the event id that the started
 * EventActivity intent carries. closeScreen runs both before and after each test to destroy any
 * open screen and clear every table.
 */
package com.syvavia.calendar.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.tabs.TabLayout;
import com.syvavia.App.Eko;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.CalendarRequestAction;
import com.syvavia.calendar.R;
import com.syvavia.calendar.model.CalendarDatabase;
import com.syvavia.calendar.model.EventColor;
import com.syvavia.calendar.model.EventEntity;
import com.syvavia.calendar.model.EventType;
import com.syvavia.calendar.presentation.activity.EventActivity;
import com.syvavia.calendar.presentation.activity.intent.CalendarIntent;
import com.syvavia.calendar.presentation.fragment.CalendarPagerFragment;
import com.syvavia.config.Waits;
import com.syvavia.transport.StandInServer;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Set by open and cleared by closeScreen, so a screen never outlives its test.
     */
    private ActivityController<HomeActivity2> screen;

    // The pager's pages are one set per app; a screen left open would keep them added. The event table too is one per app.
    @Before
    @After
    public void closeScreen() {
        // The lifecycle is run down in order: pause, then stop, then destroy.
        if (screen != null) screen.pause().stop().destroy();
        screen = null;
        // clearAllTables runs on the io scheduler because Room forbids it on the main thread.
        // Blocking here ensures that the next test starts with empty tables.
        Completable.fromAction(() -> CalendarDatabase.Companion.get(Eko.get()).clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Home's calendar tab. */
    HomeActivity2 open() throws Exception {
        screen = HomeTab.open();
        HomeTab.tap(screen.get(), "Calendar");
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static JSONArray events() {
        // Asks the server for all events, using a range from 0 to Long.MAX_VALUE.
        return (JSONArray) RxEkoStream.INSTANCE.send(CalendarRequestAction.GET_EVENTS, 0L, Long.MAX_VALUE).blockingGet().getResult1().get();
    }

    // CAL-01, CAL-04: the calendar tab's create sheet makes a note for the shown page's date at the server; the note is stored,
    // the agenda shows it (though a garbage collection ran while it was open), and the daily page opens it. A conference, once
    // confirmed, gets its link.
    @Test
    public void createSheetMakesANoteForTheShownDate() throws Exception {
        HomeActivity2 home = open();
        TabLayout tabs = home.findViewById(R.id.fragment_calender_pager_tab_layout);
        // The pager's tab at index 2 is the daily page, and index 3 is the agenda.
        assertEquals(activityString(R.string.calendar_tab_title_daily), tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(3).view.performClick();
        RecyclerView agenda = home.findViewById(R.id.fragment_agenda_recycler_view);
        Waits.until(() -> agenda.getAdapter() != null);
        System.gc();

        home.findViewById(R.id.fragment_calendar_pager_add_floating_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_calendar_note).performClick();

        // Picking "note" creates the note directly and closes the sheet without further input.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        Waits.until(() -> events().length() == 1);
        Waits.until(() -> agenda.getAdapter().getItemCount() == 1);
        JSONObject note = events().getJSONObject(0);
        assertEquals("note", note.getString("type"));
        // Reads the date of the agenda page currently shown from the Agenda entry's fragment, so
        // the note's date can be compared with it.
        DateTime shown = CalendarPagerFragment.FragmentAndTitle.Agenda.INSTANCE.getFragment().getCurrentDateTime();
        // Only the day of the year is compared, so the time of day the note received does not
        // matter.
        assertEquals(shown.getDayOfYear(), new DateTime(note.getLong("start")).getDayOfYear());
        // The note's day is chosen in the month grid to open the daily page, and tapEvent then
        // finds the note there.
        dayOfMonth(home, new DateTime(note.getLong("start")).getDayOfMonth()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(note.getString("id"), tapEvent(home));

        home.findViewById(R.id.fragment_calendar_pager_add_floating_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_calendar_conference).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> events().length() == 2);
        // The second event returned is expected to be the conference, with a link under the
        // server's conference room path.
        assertTrue(events().getJSONObject(1).getString("conferenceLink").contains("/conference/room/"));
    }

    private static String activityString(int id) {
        return Eko.get().getString(id);
    }

    // CAL-01: a day chosen in the month page opens the daily page on that day.
    @Test
    public void chosenDayOpensTheDailyPage() throws Exception {
        HomeActivity2 activity = open();
        ViewPager2 pager = activity.findViewById(R.id.fragment_calendar_pager_view_pager);
        dayOfMonth(activity, 15).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Pager index 2 is the daily page.
        assertEquals(2, pager.getCurrentItem());
        WeekView day = pager.findViewById(R.id.fragment_daily_week_view);
        assertEquals(15, day.getFirstVisibleDate().get(Calendar.DAY_OF_MONTH));
    }

    // CAL-01: after the screen is recreated (e.g. rotated), a chosen day still opens the daily page and the create sheet still opens.
    @Test
    public void recreatedScreenStillOpensDayAndCreateSheet() throws Exception {
        open();
        // Recreate, then idle, so that the restored fragments settle. Every view is then looked up
        // in the new activity.
        HomeActivity2 home = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = home.findViewById(R.id.fragment_calendar_pager_view_pager);
        dayOfMonth(home, 15).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.fragment_calendar_pager_add_floating_action_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_calendar_note) != null);
    }

    /** The month page's cell of that day. */
    static TextView dayOfMonth(Activity activity, int day) {
        GridLayout month = activity.findViewById(R.id.fragment_calendar_pager_view_pager).findViewById(R.id.fragment_day_grid);
        for (int i = 0; i < month.getChildCount(); i++) {
            // Returns the first cell whose text is the day's number, or null if there is none. The
            // cast assumes that every child of the grid is a TextView.
            if (String.valueOf(day).contentEquals(((TextView) month.getChildAt(i)).getText())) return (TextView) month.getChildAt(i);
        }
        return null;
    }

    static void store(String id, DateTime day) {
        // Stores an all-day event from the given day to one millisecond before the next day; a
        // midnight start ends at 23:59:59.999.
        CalendarDatabase.Companion.get(Eko.get()).eventDao().insertEntity(new EventEntity(id, "ev-" + id, "Standup", null, EventType.Event,
                day, day.plusDays(1).minusMillis(1), DateTimeZone.UTC, true, null, null, EventColor.Blue, new ArrayList<>(), "u1", new ArrayList<>()))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    static void remove(String... ids) {
        for (String id : ids) CalendarDatabase.Companion.get(Eko.get()).eventDao().deleteEventById(id).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Taps down the daily page until an event opens; returns the opened event's id. */
    static String tapEvent(Activity activity) throws Exception {
        WeekView day = ((ViewPager2) activity.findViewById(R.id.fragment_calendar_pager_view_pager)).findViewById(R.id.fragment_daily_week_view);
        // The WeekView is laid out and drawn on an offscreen 480 by 800 bitmap before the taps, so
        // that the events have been placed when the touches arrive.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        Waits.until(() -> {
            day.layout(0, 0, 480, 800);
            day.draw(canvas);
            // Taps at x = 4, starting at y = 4 and stepping 24 pixels down the height, and stops
            // as soon as an activity for result is queued. peek leaves the intent in place for the
            // getNext call below.
            for (int y = 4; y < 800 && shadowOf(activity).peekNextStartedActivityForResult() == null; y += 24) {
                long now = SystemClock.uptimeMillis();
                day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, y, 0));
                day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 4, y, 0));
            }
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        });
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EventActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra(CalendarIntent.EventIntent.EXTRA_ID);
    }

    // CAL-02, CAL-04: the daily page asks the server for its day's events, shows them, and a tapped one opens.
    @Test
    public void dailyPageOpensATappedEvent() throws Exception {
        // Creates an all-day event at the server, starting at today's midnight, before the screen
        // opens, so the daily page finds it when it asks for its day.
        JSONObject standup = (JSONObject) RxEkoStream.INSTANCE.send(CalendarRequestAction.CREATE, new JSONObject().put("title", "Standup")
                .put("start", DateTime.now().withMillisOfDay(0).getMillis()).put("isAllDay", true)).blockingGet().getResult1().get();
        HomeActivity2 home = open();
        ((ViewPager2) home.findViewById(R.id.fragment_calendar_pager_view_pager)).setCurrentItem(2, false);

        assertEquals(standup.getString("id"), tapEvent(home));
    }

    // CAL-03: the agenda page lists the server's events of the week from today; a multi-day one says which of its days today is,
    // and a tapped row opens the event.
    @Test
    public void agendaPageListsAndOpensTheWeeksEvents() throws Exception {
        // The start is yesterday at 10:00, and the end is the start plus two days minus one hour,
        // so tomorrow at 09:00. The trip covers yesterday, today and tomorrow, so today is day 2
        // of 3, shown as "Trip (2/3)".
        DateTime start = DateTime.now().withMillisOfDay(0).minusDays(1).plusHours(10);
        JSONObject trip = (JSONObject) RxEkoStream.INSTANCE.send(CalendarRequestAction.CREATE, new JSONObject().put("title", "Trip")
                .put("start", start.getMillis()).put("end", start.plusDays(2).minusHours(1).getMillis())).blockingGet().getResult1().get();
        HomeActivity2 home = open();
        ((TabLayout) home.findViewById(R.id.fragment_calender_pager_tab_layout)).getTabAt(3).view.performClick();
        RecyclerView agenda = home.findViewById(R.id.fragment_agenda_recycler_view);
        Waits.until(() -> HomeTab.row(agenda, "Trip (2/3)") != null);

        HomeTab.row(agenda, "Trip (2/3)").performClick();
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(EventActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(trip.getString("id"), opened.getStringExtra(CalendarIntent.EventIntent.EXTRA_ID));
    }

    // CAL-02 rule: after the page moves to another day, a change of the stored events still shows that day only.
    @Test
    public void movedDayKeepsShowingItsOwnEvents() throws Exception {
        // Midnight two days from today. The stored event covers that whole day.
        DateTime later = DateTime.now().withMillisOfDay(0).plusDays(2);
        store("d2", later);
        HomeActivity2 activity = open();
        WeekView day = ((ViewPager2) activity.findViewById(R.id.fragment_calendar_pager_view_pager)).findViewById(R.id.fragment_daily_week_view);
        day.scrollToDateTime(later.toGregorianCalendar());
        assertEquals("d2", tapEvent(activity));

        store("d3", DateTime.now().withMillisOfDay(0));
        // Half a second of real time lets the change to the stored events propagate before the
        // looper is drained. The next tap must still find d2, not the d3 stored for today.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("d2", tapEvent(activity));
        // Removes both rows directly. closeScreen also clears the tables afterwards.
        remove("d2", "d3");
    }
}
