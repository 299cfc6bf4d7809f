/*
 * Fills FormUserListActivity's six view fields from a root view and clears them on unbind. No
 * click listeners are attached. The ids come from several R classes, and each lookup is required.
 */
package com.syvavia.form.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.views.ColoredToolbar;
import com.syvavia.voip.R;

public class FormUserListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormUserListActivity target;

  public FormUserListActivity_ViewBinding(FormUserListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public FormUserListActivity_ViewBinding(FormUserListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.toolbar, "field 'toolbar'", ColoredToolbar.class);
    target.conditionDetailView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.condition_detail, "field 'conditionDetailView'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.syvavia.R.id.title, "field 'title'", TextView.class);
    target.descriptionContainer = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.description_container, "field 'descriptionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FormUserListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.conditionDetailView = null;
    target.description = null;
    target.title = null;
    target.descriptionContainer = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
