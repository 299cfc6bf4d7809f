/*
 * Binding for SearchActivity that binds no views of its own and passes target and source to the
 * base binding.
 */
package com.syvavia.search.view;

import android.view.View;

import androidx.annotation.UiThread;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);
  }
}
