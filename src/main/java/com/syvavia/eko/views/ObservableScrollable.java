/*
 * Implemented by views that accept a callback for scroll changes.
 */
package com.syvavia.eko.views;

public interface ObservableScrollable {

  void setOnScrollChangedCallback(OnScrollChangedCallback callback);
}
