package com.syvavia.eko.Utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.syvavia.App.Eko;
import com.syvavia.eko.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateFormatter {

  private DateFormatter() {
  }

  /** "HH:mm" or "h:mm a" as the device's 24-hour setting says; valid for Joda and SimpleDateFormat. */
  public static String getTimePattern() {
    return android.text.format.DateFormat.is24HourFormat(Eko.get()) ? "HH:mm" : "h:mm a";
  }

  /**
   * Recents list time of a last activity (epoch millis): the time today, "Yesterday", the weekday
   * within the last week, the day and month within the year, else the full date.
   */
  public static String HomeViewDateFormat(long time) {
    Calendar now = Calendar.getInstance();
    Calendar then = Calendar.getInstance();
    then.setTimeInMillis(time);
    int days = daysBetween(then, now);
    String pattern;
    if (days <= 0) {
      pattern = getTimePattern();
    } else if (days == 1) {
      return Eko.get().getString(R.string.general_yesterday);
    } else if (days < 7) {
      pattern = "EEEE";
    } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
      pattern = "d MMM";
    } else {
      pattern = "d MMM yyyy";
    }
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
  }

  public static CharSequence getFormattedLastSeen(Context context, long time) {
    return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
  }

  private static int daysBetween(Calendar from, Calendar to) {
    Calendar a = startOfDay(from);
    Calendar b = startOfDay(to);
    int days = 0;
    while (a.before(b)) {
      a.add(Calendar.DAY_OF_YEAR, 1);
      days++;
      if (days > 7) break;
    }
    return days;
  }

  private static Calendar startOfDay(Calendar calendar) {
    Calendar day = (Calendar) calendar.clone();
    day.set(Calendar.HOUR_OF_DAY, 0);
    day.set(Calendar.MINUTE, 0);
    day.set(Calendar.SECOND, 0);
    day.set(Calendar.MILLISECOND, 0);
    return day;
  }
}
