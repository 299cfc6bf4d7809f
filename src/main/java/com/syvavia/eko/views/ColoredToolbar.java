/*
 * Toolbar that paints its title, subtitle and icons in the colour Colors.INSTANCE.theme() returns.
 * Each constructor runs init only after the superclass has applied its attributes, so XML colours
 * are overridden. Icons or menu items set later are not tinted by themselves, which is why
 * colorizeIcons is public and can be called again.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.syvavia.util.Colors;

/** A toolbar whose title and icons take the theme colour. */
public class ColoredToolbar extends Toolbar {

  public ColoredToolbar(Context context) {
    super(context);
    init();
  }

  public ColoredToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ColoredToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    int color = Colors.INSTANCE.theme();
    setTitleTextColor(color);
    setSubtitleTextColor(color);
    colorizeIcons();
  }

  /** Tints the navigation, overflow and menu item icons; call again after the menu is inflated. */
  public void colorizeIcons() {
    int color = Colors.INSTANCE.theme();
    tint(getNavigationIcon(), color);
    tint(getOverflowIcon(), color);
    Menu menu = getMenu();
    for (int i = 0; i < menu.size(); i++) {
      tint(menu.getItem(i).getIcon(), color);
    }
  }

  private static void tint(Drawable drawable, int color) {
    if (drawable != null) {
      // mutate() gives this drawable its own state, so the colour filter does not spread to other
      // places using the same resource drawable.
      drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
  }
}
