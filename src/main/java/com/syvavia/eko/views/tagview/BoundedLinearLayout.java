/*
 * LinearLayout whose measured width is capped by maxWidth, which is set only in code. setMaxWidth
 * requests a layout so a new cap takes effect.
 */
package com.syvavia.eko.views.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout no wider than its max width (0: unbounded).
 */
public class BoundedLinearLayout extends LinearLayout {

  private int maxWidth;

  public BoundedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    // An UNSPECIFIED spec, or one wider than the cap, becomes AT_MOST maxWidth. For example,
    // EXACTLY 500 with maxWidth 300 becomes AT_MOST 300, while 200 passes through unchanged.
    if (maxWidth > 0 && (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED || width > maxWidth)) {
      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
