/*
 * Binds the broadcast row's title, member count and status views into the renderer, and wires a
 * debounced click on the row container to the renderer's onClick. Unbind clears those fields and
 * the listener, and calling it twice throws.
 */
package com.syvavia.BroadcastCompose.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.R;

public class BroadcastRenderer_ViewBinding implements Unbinder {
  private BroadcastRenderer target;

  private View view2131362234;

  /**
   * Every lookup is required, so a row layout missing any of these ids makes binding fail.
   */
  public BroadcastRenderer_ViewBinding(final BroadcastRenderer target, View source) {
    this.target = target;

    View view;
    // title comes from com.syvavia.R while the other ids come from com.syvavia.eko.R, matching the
    // renderer's annotations.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userCount = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.lastMessage, "field 'userCount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.statusIndicator, "field 'status'", ImageView.class);
    // The row container is not stored on the renderer; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, com.syvavia.eko.R.id.broadcast_group, "method 'onClick'");
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastRenderer target = this.target;
    // The target is nulled right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userCount = null;
    target.status = null;

    // The listener captures the renderer, so it is removed to drop that reference.
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
  }
}
