/*
 * Called with a y value when a watched view scrolls.
 */
package com.syvavia.eko.views;

public interface OnScrollChangedCallback {

  void onScroll(int y);
}
