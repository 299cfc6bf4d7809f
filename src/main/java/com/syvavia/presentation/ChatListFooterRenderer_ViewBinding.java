/*
 * Connects a ChatListFooterRenderer to its inflated views: the constructor looks up the progress
 * bar and the list_item view in source and sends clicks on list_item to target.onClick, and unbind
 * drops those references and the listener again.
 */
package com.syvavia.presentation;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class ChatListFooterRenderer_ViewBinding implements Unbinder {
  private ChatListFooterRenderer target;

  private View view7f0a06c9;

  public ChatListFooterRenderer_ViewBinding(final ChatListFooterRenderer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // ProgressBar, and the quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.view_chatlist_footer_progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.list_item, "method 'onClick'");
    // Kept so unbind can remove the listener from this same view.
    view7f0a06c9 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatListFooterRenderer target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view7f0a06c9.setOnClickListener(null);
    view7f0a06c9 = null;
  }
}
