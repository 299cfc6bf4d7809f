/*
 * ProgressBar whose indeterminate and progress drawables are tinted with Colors.INSTANCE.theme().
 * Every constructor tints after the superclass has read its attributes, so the theme colour
 * replaces any tint set in XML.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.syvavia.util.Colors;

/** A progress bar in the theme colour. */
public class TintedProgressBar extends ProgressBar {

  public TintedProgressBar(Context context) {
    super(context);
    tint();
  }

  public TintedProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    tint();
  }

  public TintedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    tint();
  }

  private void tint() {
    ColorStateList color = ColorStateList.valueOf(Colors.INSTANCE.theme());
    setIndeterminateTintList(color);
    setProgressTintList(color);
  }
}
