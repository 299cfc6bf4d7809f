/*
 * Builds drawables in code: ovals, rings, borders, state selectors, rounded rectangles and tinted
 * resource drawables, several of them in the action colour. Sizes given in dp are turned into
 * pixels by dp(), using the display density of the resources from Eko.get(). Each call returns a
 * new drawable, so a caller can change one without touching another.
 */
package com.syvavia.eko.Utils;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.DimenRes;
import androidx.core.content.res.ResourcesCompat;

import com.syvavia.App.Eko;
import com.syvavia.eko.R;
import com.syvavia.util.Colors;

public final class CustomNetworkAssetCreator {

  private CustomNetworkAssetCreator() {
  }

  private static int dp(int value) {
    // Rounded to the nearest pixel. For example, 2dp at density 1.5 gives 3 pixels, and 1dp at
    // density 2.625 also gives 3.
    return Math.round(value * Eko.get().getResources().getDisplayMetrics().density);
  }

  private static GradientDrawable oval(int color) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setColor(color);
    return drawable;
  }

  /** An action-coloured ring with an action-coloured bar across it. */
  public static Drawable GenerateMinusCircle() {
    GradientDrawable bar = new GradientDrawable();
    bar.setShape(GradientDrawable.LINE);
    bar.setStroke(dp(2), Colors.INSTANCE.action());
    // The ring is layer 0 and the bar is drawn over it as layer 1.
    LayerDrawable drawable = new LayerDrawable(new Drawable[] {GenerateAccentCircleOutline(2), bar});
    // A LINE shape is drawn horizontally through the vertical centre. The 6dp insets keep the bar
    // off the left and right edges, so it stops short of the 2dp ring.
    drawable.setLayerInset(1, dp(6), 0, dp(6), 0);
    return drawable;
  }

  /** An action-coloured circle with the check mark on it. */
  public static Drawable GenerateSelectedCircle(Resources resources) {
    Drawable check = ResourcesCompat.getDrawable(resources, R.drawable.ic_gallery_check, null);
    // With no insets, the check mark takes the same bounds as the filled oval beneath it.
    return new LayerDrawable(new Drawable[] {oval(Colors.INSTANCE.action()), check});
  }

  /**
   * Stroke only: no fill colour is set, so the inside stays transparent.
   */
  public static Drawable GenerateAccentCircleOutline(int strokeWidthDp) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setStroke(dp(strokeWidthDp), Colors.INSTANCE.action());
    return drawable;
  }

  /** Action-coloured 1dp lines at the top and the bottom. */
  public static Drawable GenerateAccentTopBottomBorder() {
    GradientDrawable border = new GradientDrawable();
    border.setStroke(dp(1), Colors.INSTANCE.action());
    LayerDrawable drawable = new LayerDrawable(new Drawable[] {border});
    // The negative left and right insets widen the stroked rectangle by 1dp on each side, so the
    // side strokes fall outside the drawable's bounds and the top and bottom lines remain.
    drawable.setLayerInset(0, -dp(1), 0, -dp(1), 0);
    return drawable;
  }

  /** Pressed/focused states filled with the colour; otherwise transparent (or the colour too, when always). */
  public static Drawable GenerateButtonSelectorWithColor(int color, boolean always) {
    // StateListDrawable uses the first entry that matches. The empty-state entry must stay last,
    // or it would shadow the pressed and focused entries.
    StateListDrawable drawable = new StateListDrawable();
    drawable.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(color));
    drawable.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(color));
    // Colour 0 is fully transparent.
    drawable.addState(new int[] {}, always ? new ColorDrawable(color) : new ColorDrawable(0));
    return drawable;
  }

  public static Drawable GenerateOval(int color) {
    return oval(color);
  }

  public static PaintDrawable GenerateRectDrawable(int color, @DimenRes int cornerRadius) {
    PaintDrawable drawable = new PaintDrawable(color);
    // cornerRadius is a dimension resource id, read in pixels from Eko.get()'s resources and
    // applied to all four corners.
    drawable.setCornerRadius(Eko.get().getResources().getDimension(cornerRadius));
    return drawable;
  }

  public static Drawable TintWithColorFilter(Resources resources, int drawableRes, ColorFilter filter) {
    // mutate() gives this drawable its own state, so the filter does not tint other drawables
    // loaded from the same resource.
    Drawable drawable = ResourcesCompat.getDrawable(resources, drawableRes, null).mutate();
    drawable.setColorFilter(filter);
    return drawable;
  }
}
