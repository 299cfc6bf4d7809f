/*
 * Returns the platform's medium and light sans-serif typefaces, chosen by family name, in normal
 * style.
 */
package com.syvavia.eko.Utils;

import android.content.Context;
import android.graphics.Typeface;

public final class Font {

  private Font() {
  }

  public static Typeface RobotoMedium(Context context) {
    return Typeface.create("sans-serif-medium", Typeface.NORMAL);
  }

  public static Typeface RobotoLight(Context context) {
    return Typeface.create("sans-serif-light", Typeface.NORMAL);
  }
}
