package com.syvavia.eko.Utils;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * The app's time picker.
 */
public final class EkoTimePickerDialog {

    private EkoTimePickerDialog() {
    }

    public static TimePickerDialog create(TimePickerDialog.OnTimeSetListener listener, int hour, int minute, boolean is24HourMode) {
        return TimePickerDialog.newInstance(listener, hour, minute, is24HourMode);
    }
}
