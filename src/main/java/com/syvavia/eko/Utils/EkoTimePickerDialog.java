package com.syvavia.eko.Utils;

import com.syvavia.util.Colors;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class EkoTimePickerDialog {

  private EkoTimePickerDialog() {
  }

  /** A time picker in the action colour, starting at the given time. */
  public static TimePickerDialog create(TimePickerDialog.OnTimeSetListener listener, int hour, int minute, boolean is24HourMode) {
    TimePickerDialog dialog = TimePickerDialog.newInstance(listener, hour, minute, is24HourMode);
    dialog.setAccentColor(Colors.INSTANCE.action());
    return dialog;
  }
}
