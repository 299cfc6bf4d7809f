/*
 * Binds nothing of its own. Both constructors end in the BaseActivity binding, and the
 * one-argument form passes the window's decor view.
 */
package com.syvavia.eko.Activities;

import android.view.View;

import androidx.annotation.UiThread;

public class BaseActivityV2_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public BaseActivityV2_ViewBinding(BaseActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivityV2_ViewBinding(BaseActivityV2 target, View source) {
    super(target, source);
  }
}
