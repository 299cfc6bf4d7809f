/*
 * Butter Knife binding for the assignee row holder: the constructor looks up each required child
 * view in the inflated row and stores it on the holder, and unbind later clears those references.
 * Binding has to come first, and unbind may run only once per binding, because the second call
 * finds the target already cleared.
 */
package com.syvavia.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.ekocustom.cppc.R;

public class AssigneeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AssigneeDetailAdapter.ViewHolder target;

  public AssigneeDetailAdapter$ViewHolder_ViewBinding(AssigneeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time when the id is missing from the row or has a different
    // view type, instead of leaving a null field that would fail later in onBindViewHolder.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.ic_status, "field 'statusIcon'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.name, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, com.syvavia.R.id.time, "field 'timeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.status, "field 'statusTextView'", TextView.class);
    // The container is kept as a plain View with no cast, since only its click listener is used.
    target.container = Utils.findRequiredView(source, com.syvavia.eko.R.id.item_recipient, "field 'container'");
  }

  @Override
  public void unbind() {
    AssigneeDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partly finished unbind still makes a
    // second call throw.
    this.target = null;

    target.avatar = null;
    target.statusIcon = null;
    target.nameTextView = null;
    target.timeTextView = null;
    target.statusTextView = null;
    target.container = null;
  }
}
