/*
 * Formats each y-axis value of the chart as a whole-number percent label.
 */
package com.syvavia.eko.Utils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/** Labels a percent axis: "25%". */
public class MyYAxisValueFormatter implements YAxisValueFormatter {

  @Override
  public String getFormattedValue(float value, YAxis yAxis) {
    // The int cast drops the fraction toward zero, so 25.9 gives "25%" and -0.5 gives "0%"; the
    // yAxis argument is not used.
    return (int) value + "%";
  }
}
