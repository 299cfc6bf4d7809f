package com.syvavia.calendar.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.tabs.TabLayout;
import com.syvavia.App.Eko;
import com.syvavia.calendar.CalendarClient;
import com.syvavia.calendar.R;
import com.syvavia.calendar.model.CalendarDatabase;
import com.syvavia.calendar.model.EventColor;
import com.syvavia.calendar.model.EventEntity;
import com.syvavia.calendar.model.EventType;
import com.syvavia.calendar.presentation.activity.CalendarActivity;
import com.syvavia.calendar.presentation.activity.EventActivity;
import com.syvavia.calendar.presentation.activity.intent.CalendarIntent;
import com.syvavia.calendar.presentation.fragment.CalendarPagerFragment;
import com.syvavia.config.Waits;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    private ActivityController<CalendarActivity> screen;

    // The pager's pages are one set per app; a screen left open would keep them added.
    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
    }

    CalendarActivity open() {
        screen = Robolectric.buildActivity(CalendarActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    // CAL-01: four pages in order; the create sheet sends a note request for the shown page's date.
    @Test
    public void createSheetSendsANoteForTheShownDate() {
        CalendarActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.fragment_calender_pager_tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(R.string.calendar_tab_title_daily), tabs.getTabAt(2).getText().toString());
        TestObserver<DateTime> notes = CalendarClient.INSTANCE.getDependency().getProvideCreateNoteDataStream().test();

        activity.findViewById(R.id.fragment_calendar_pager_add_floating_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_calendar_note).performClick();

        DateTime shown = CalendarPagerFragment.FragmentAndTitle.Monthly.INSTANCE.getFragment().getCurrentDateTime();
        assertEquals(shown.getDayOfYear(), notes.values().get(0).getDayOfYear());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // CAL-01: a day chosen in the month page opens the daily page on that day.
    @Test
    public void chosenDayOpensTheDailyPage() {
        CalendarActivity activity = open();
        ViewPager2 pager = activity.findViewById(R.id.fragment_calendar_pager_view_pager);
        GridLayout month = pager.findViewById(R.id.fragment_day_grid);
        TextView fifteenth = null;
        for (int i = 0; i < month.getChildCount(); i++) {
            if ("15".contentEquals(((TextView) month.getChildAt(i)).getText())) fifteenth = (TextView) month.getChildAt(i);
        }

        fifteenth.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getCurrentItem());
        WeekView day = pager.findViewById(R.id.fragment_daily_week_view);
        assertEquals(15, day.getFirstVisibleDate().get(Calendar.DAY_OF_MONTH));
    }

    static void store(String id, DateTime day) {
        CalendarDatabase.Companion.get(Eko.get()).eventDao().insertEntity(new EventEntity(id, "ev-" + id, "Standup", null, EventType.Event,
                day, day.plusDays(1).minusMillis(1), DateTimeZone.UTC, true, null, null, EventColor.Blue, new ArrayList<>(), "u1", new ArrayList<>()))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    static void remove(String... ids) {
        for (String id : ids) CalendarDatabase.Companion.get(Eko.get()).eventDao().deleteEventById(id).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Taps the first all-day event of the daily page until it opens; returns the opened event's id. */
    static String tapEvent(CalendarActivity activity) throws Exception {
        WeekView day = ((ViewPager2) activity.findViewById(R.id.fragment_calendar_pager_view_pager)).findViewById(R.id.fragment_daily_week_view);
        day.layout(0, 0, 480, 800);
        Waits.until(() -> {
            day.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            long now = SystemClock.uptimeMillis();
            day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, 4, 0));
            day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 4, 4, 0));
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        });
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EventActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra(CalendarIntent.EventIntent.EXTRA_ID);
    }

    // CAL-02: the daily page shows today's stored events; tapping one opens it.
    @Test
    public void dailyPageOpensATappedEvent() throws Exception {
        store("d1", DateTime.now().withMillisOfDay(0));
        CalendarActivity activity = open();

        assertEquals("d1", tapEvent(activity));
        remove("d1");
    }

    // CAL-02 rule: after the page moves to another day, a change of the stored events still shows that day only.
    @Test
    public void movedDayKeepsShowingItsOwnEvents() throws Exception {
        DateTime later = DateTime.now().withMillisOfDay(0).plusDays(2);
        store("d2", later);
        CalendarActivity activity = open();
        WeekView day = ((ViewPager2) activity.findViewById(R.id.fragment_calendar_pager_view_pager)).findViewById(R.id.fragment_daily_week_view);
        day.scrollToDateTime(later.toGregorianCalendar());
        assertEquals("d2", tapEvent(activity));

        store("d3", DateTime.now().withMillisOfDay(0));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("d2", tapEvent(activity));
        remove("d2", "d3");
    }
}
