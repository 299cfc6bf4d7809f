/*
 * Connects GroupRenderer to its inflated row. The constructor looks up list_item, stores it in the
 * renderer's listItem field and routes clicks on it to onClickListItem; unbind clears the field
 * and the click listener.
 */
package com.syvavia.recents.renderer.common;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class GroupRenderer_ViewBinding implements Unbinder {
  private GroupRenderer target;

  private View listItemView;

  public GroupRenderer_ViewBinding(final GroupRenderer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_item, "field 'listItem' and method 'onClickListItem'");
    target.listItem = Utils.castView(view, R.id.list_item, "field 'listItem'", RelativeLayout.class);
    listItemView = view;
    // The debouncing listener ignores further clicks until the current one has been processed, so
    // a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListItem();
      }
    });
  }

  @Override
  public void unbind() {
    GroupRenderer target = this.target;
    // Target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItem = null;

    listItemView.setOnClickListener(null);
    listItemView = null;
  }
}
