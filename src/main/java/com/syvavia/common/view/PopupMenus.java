/*
 * Builds popup menus anchored to a view from menu resources, either step by step or shown at once.
 */
package com.syvavia.common.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

public final class PopupMenus {

  private PopupMenus() {
  }

  public static PopupMenu create(Context context, View anchor) {
    return new PopupMenu(context, anchor);
  }

  /**
   * Calling this again on the same menu adds the new items after the existing ones.
   */
  public static void addMenu(PopupMenu popupMenu, @MenuRes int menuRes) {
    popupMenu.inflate(menuRes);
  }

  /** Makes the menu and shows it at once. */
  public static PopupMenu create(Context context, View anchor, @MenuRes int menuRes) {
    // The items are added before show, so the menu opens with all of them.
    PopupMenu popupMenu = create(context, anchor);
    addMenu(popupMenu, menuRes);
    popupMenu.show();
    return popupMenu;
  }
}
