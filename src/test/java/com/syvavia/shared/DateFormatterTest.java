/*
 * Checks HomeViewDateFormat against strings built with SimpleDateFormat in the default locale, for
 * times today and 1, 3 and 400 days back.
 */
package com.syvavia.shared;

import static org.junit.Assert.assertEquals;

import com.syvavia.eko.Utils.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Recents list times: today's time, "Yesterday", the weekday, then the date. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

  /**
   * Fixes the clock time at 12:30 before stepping back whole days, so the result lands well inside
   * the intended calendar day whenever the test runs.
   */
  private static long daysAgo(int days) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 12);
    calendar.set(Calendar.MINUTE, 30);
    calendar.add(Calendar.DAY_OF_YEAR, -days);
    return calendar.getTimeInMillis();
  }

  private static String format(String pattern, long time) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
  }

  @Test
  public void todayShowsTheTime() {
    // The today pattern comes from DateFormatter itself, so the check follows whatever time format
    // it picks.
    long time = daysAgo(0);
    assertEquals(format(DateFormatter.getTimePattern(), time), DateFormatter.HomeViewDateFormat(time));
  }

  @Test
  public void yesterdayShowsTheWord() {
    assertEquals("Yesterday", DateFormatter.HomeViewDateFormat(daysAgo(1)));
  }

  @Test
  public void withinTheWeekShowsTheWeekday() {
    // Three days back is past yesterday but still within the week.
    long time = daysAgo(3);
    assertEquals(format("EEEE", time), DateFormatter.HomeViewDateFormat(time));
  }

  @Test
  public void olderShowsTheDate() {
    long time = daysAgo(400);
    assertEquals(format("d MMM yyyy", time), DateFormatter.HomeViewDateFormat(time));
  }
}
