/*
 * RoundedImageView that measures itself as a square.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/** A rounded image as high as it is wide. */
public class RoundedSquareImageView extends RoundedImageView {

  public RoundedSquareImageView(Context context) {
    super(context);
  }

  public RoundedSquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundedSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Passes the width spec for both dimensions, so the height gets exactly the width's
    // constraint, e.g. EXACTLY 120px for both.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
