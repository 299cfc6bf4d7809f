// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.formatter.ValueFormatter (not
// served): the text drawn beside each point.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
