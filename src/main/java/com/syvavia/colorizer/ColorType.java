/*
 * Maps each constant to a colour from Colors, read again on every color() call.
 */
package com.syvavia.colorizer;

import com.syvavia.util.Colors;

public enum ColorType {
  THEME_COLOR,
  ACTION_COLOR;

  int color() {
    return this == THEME_COLOR ? Colors.INSTANCE.theme() : Colors.INSTANCE.action();
  }
}
