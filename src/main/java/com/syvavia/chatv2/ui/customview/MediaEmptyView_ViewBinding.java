/*
 * Binding for MediaEmptyView: looks up the required icon and message views in the source view and
 * assigns them; unbind clears both and can succeed only once.
 */
package com.syvavia.chatv2.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ekocustom.cppc.R;

public class MediaEmptyView_ViewBinding implements Unbinder {
  private MediaEmptyView target;

  public MediaEmptyView_ViewBinding(MediaEmptyView target) {
    // The view is its own source, so lookups search its inflated children.
    this(target, target);
  }

  public MediaEmptyView_ViewBinding(MediaEmptyView target, View source) {
    this.target = target;

    target.emptyStageMessage = Utils.findRequiredViewAsType(source, R.id.empty_stage_msg, "field 'emptyStageMessage'", TextView.class);
    target.emptyStageIcon = Utils.findRequiredViewAsType(source, R.id.empty_stage_icon, "field 'emptyStageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaEmptyView target = this.target;
    // A second unbind throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStageMessage = null;
    target.emptyStageIcon = null;
  }
}
