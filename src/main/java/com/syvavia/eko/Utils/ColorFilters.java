/*
 * Makes colour filters that paint a drawable's pixels in one colour while keeping its alpha
 * (SRC_IN). The colour comes from the theme colour, the action colour or a colour resource. Each
 * call builds a new filter.
 */
package com.syvavia.eko.Utils;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.syvavia.App.Eko;
import com.syvavia.util.Colors;

public final class ColorFilters {

  private ColorFilters() {
  }

  public static ColorFilter ThemeColor() {
    return new PorterDuffColorFilter(Colors.INSTANCE.theme(), PorterDuff.Mode.SRC_IN);
  }

  public static ColorFilter ActionColor() {
    return new PorterDuffColorFilter(Colors.INSTANCE.action(), PorterDuff.Mode.SRC_IN);
  }

  /**
   * colorRes is resolved with the context from Eko.get(), not with a caller's context.
   */
  public static ColorFilter Custome(@ColorRes int colorRes) {
    return new PorterDuffColorFilter(ContextCompat.getColor(Eko.get(), colorRes), PorterDuff.Mode.SRC_IN);
  }
}
