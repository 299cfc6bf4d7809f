package com.syvavia.Group.RenovatedWorkSpace;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.syvavia.eko.R;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;

/**
 * Workspace display rules: the week the engagement page shows (Monday to Sunday, never after the
 * current week) and the colour of an engagement percent.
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

  /** The engagement bar's colour: low, medium or high use of the workspace. */
  public static int getColorResourceByPercentUse(Context context, float percent) {
    int color = percent < 0.3f ? R.color.engagement_low : percent < 0.7f ? R.color.engagement_medium : R.color.engagement_high;
    return ContextCompat.getColor(context, color);
  }

  private static String label() {
    return monday.toString("d MMM") + " - " + monday.plusDays(6).toString("d MMM yyyy");
  }
}
