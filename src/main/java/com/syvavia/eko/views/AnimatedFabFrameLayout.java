/*
 * FrameLayout subclass with no behaviour of its own. Its three constructors pass straight to
 * FrameLayout, so it can be inflated from XML with or without a style attribute, or built in code.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that holds a screen's floating action button. */
public class AnimatedFabFrameLayout extends FrameLayout {

  public AnimatedFabFrameLayout(Context context) {
    super(context);
  }

  public AnimatedFabFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimatedFabFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
