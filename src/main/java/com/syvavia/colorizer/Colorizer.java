/*
 * Holds one colour, given as an int or read from a ColorType, and returns Target lambdas that
 * apply it to views in different ways. Target.on with several views applies the colour to each in
 * order. toColorFilter filters an ImageView's image and tints the background of any other view.
 * toImageTintList changes only ImageViews and FloatingActionButtons, and toTabTheme changes only
 * TabLayouts, leaving other views as they are.
 */
package com.syvavia.colorizer;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Applies one colour to views in a chosen way: {@code Colorizer.apply(color).toX().on(views)}.
 */
public final class Colorizer {

  private final int color;

  private Colorizer(int color) {
    this.color = color;
  }

  public static Colorizer apply(ColorType type) {
    // The ColorType's colour is read now, so a later theme change needs a new Colorizer.
    return new Colorizer(type.color());
  }

  public static Colorizer apply(int color) {
    return new Colorizer(color);
  }

  public Target toColorFilter() {
    return view -> {
      if (view instanceof ImageView) {
        ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
      } else {
        tintBackground(view);
      }
    };
  }

  public Target toBackground() {
    return view -> ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
  }

  public Target toBackgroundColorFilter() {
    return this::tintBackground;
  }

  public Target toImageTintList() {
    return view -> {
      // Checked before ImageView because a FloatingActionButton is also an ImageView; its
      // background is tinted instead of its image.
      if (view instanceof FloatingActionButton) {
        ((FloatingActionButton) view).setBackgroundTintList(ColorStateList.valueOf(color));
      } else if (view instanceof ImageView) {
        ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(color));
      }
    };
  }

  public Target toTabTheme() {
    return view -> {
      if (view instanceof TabLayout) {
        TabLayout tabs = (TabLayout) view;
        tabs.setSelectedTabIndicatorColor(color);
        ColorStateList textColors = tabs.getTabTextColors();
        // The unselected colour is kept; with no text colours, both states take the new colour.
        int normal = textColors != null ? textColors.getDefaultColor() : color;
        tabs.setTabTextColors(normal, color);
      }
    };
  }

  private void tintBackground(View view) {
    Drawable background = view.getBackground();
    if (background != null) {
      // mutate() gives this view its own drawable state, so the filter does not spread to other
      // views sharing the drawable.
      background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
  }

  public interface Target {
    void on(View view);

    default void on(View... views) {
      for (View view : views) {
        on(view);
      }
    }
  }
}
