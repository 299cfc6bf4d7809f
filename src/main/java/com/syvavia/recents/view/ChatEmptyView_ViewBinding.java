/*
 * Binds ChatEmptyView's message and icon fields to the views with ids empty_stage_msg and
 * empty_stage_icon. unbind nulls both fields and can run only once.
 */
package com.syvavia.recents.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ekocustom.cppc.R;

public class ChatEmptyView_ViewBinding implements Unbinder {
  private ChatEmptyView target;

  public ChatEmptyView_ViewBinding(ChatEmptyView target) {
    // This form searches the view's own hierarchy, using the view as its own binding source.
    this(target, target);
  }

  public ChatEmptyView_ViewBinding(ChatEmptyView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given class, so a missing or mistyped view
    // fails here, when the binding is constructed.
    target.emptyStageMessage = Utils.findRequiredViewAsType(source, R.id.empty_stage_msg, "field 'emptyStageMessage'", TextView.class);
    target.emptyStageIcon = Utils.findRequiredViewAsType(source, R.id.empty_stage_icon, "field 'emptyStageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatEmptyView target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStageMessage = null;
    target.emptyStageIcon = null;
  }
}
