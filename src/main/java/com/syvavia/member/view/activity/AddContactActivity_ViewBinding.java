/*
 * Wires AddContactActivity's toolbar field to the view with that id, and clears it again in
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if the view is absent or of another type. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.syvavia.member.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.views.ColoredToolbar;
import com.ekocustom.cppc.R;

public class AddContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddContactActivity target;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ColoredToolbar.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
