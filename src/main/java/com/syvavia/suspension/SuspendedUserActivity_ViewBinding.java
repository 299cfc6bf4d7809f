/*
 * Binds SuspendedUserActivity's countdown view when built and clears it in unbind.
 */
package com.syvavia.suspension;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.R;

public class SuspendedUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuspendedUserActivity target;

  @UiThread
  public SuspendedUserActivity_ViewBinding(SuspendedUserActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuspendedUserActivity_ViewBinding(SuspendedUserActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the string names
    // the field in that error.
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.suspension_countdown_view, "field 'mCountdownView'", CountdownView.class);
  }

  @Override
  public void unbind() {
    SuspendedUserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountdownView = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
