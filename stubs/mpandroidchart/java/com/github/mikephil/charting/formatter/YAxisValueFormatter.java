// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.formatter.YAxisValueFormatter
// (not served): the text of each label on a y axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
