package com.syvavia.Group.RenovatedWorkSpace;

import android.content.Context;
import android.graphics.Color;

import com.syvavia.util.Colors;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;

/**
 * The week the engagement page shows (Monday to Sunday, never after the current week) and the
 * colour of an engagement percent.
 */
public final class WorkspaceManager {

  private static LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);

  private WorkspaceManager() {
  }

  /** Selects the week of the date; its label. */
  public static String getWeek(LocalDate date) {
    monday = date.withDayOfWeek(DateTimeConstants.MONDAY);
    return label();
  }

  /** Selects the next week; "" when the current week is selected already. */
  public static String getNextWeek() {
    if (isCurrentWeek()) {
      return "";
    }
    monday = monday.plusWeeks(1);
    return label();
  }

  public static String getBackWeek() {
    monday = monday.minusWeeks(1);
    return label();
  }

  public static boolean isCurrentWeek() {
    return !monday.isBefore(new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY));
  }

  /** Monday to Friday of the selected week, "yyyy-MM-dd". */
  public static ArrayList<String> getWorkingDayOfWeek() {
    ArrayList<String> days = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      days.add(monday.plusDays(i).toString("yyyy-MM-dd"));
    }
    return days;
  }

  /** Start of the selected week's Monday, in milliseconds. */
  public static long getStartTime() {
    return monday.toDateTimeAtStartOfDay().getMillis();
  }

  /** Last millisecond of the selected week's Sunday. */
  public static long getEndTime() {
    return monday.plusWeeks(1).toDateTimeAtStartOfDay().getMillis() - 1;
  }

  /** Red below a third, orange below two thirds, else the theme colour. */
  public static int getColorResourceByPercentUse(Context context, float percent) {
    if (percent < 1f / 3) {
      return Color.RED;
    }
    return percent < 2f / 3 ? Color.rgb(0xF5, 0x7C, 0x00) : Colors.INSTANCE.theme();
  }

  private static String label() {
    return monday.toString("d MMM") + " - " + monday.plusDays(6).toString("d MMM yyyy");
  }
}
