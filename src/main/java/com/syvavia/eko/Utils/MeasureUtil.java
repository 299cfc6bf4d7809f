/*
 * Converts a length in density-independent pixels to physical pixels by scaling it with the
 * display metrics of the context's resources.
 */
package com.syvavia.eko.Utils;

import android.content.Context;
import android.util.TypedValue;

public final class MeasureUtil {

  private MeasureUtil() {
  }

  public static float dpToPx(Context context, int dp) {
    // The dp unit is scaled by the display density, so on a display of density 2.0 an input of 16
    // gives 32.0 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}
