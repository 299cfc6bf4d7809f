/*
 * Connects EkoUserTagItem to its inflated layout. The constructor finds each required view by id,
 * stores it in the item's fields and routes clicks on the close icon to onRemoveClick; unbind
 * reverses all of this.
 */
package com.syvavia.eko.views.tagview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;

public class EkoUserTagItem_ViewBinding implements Unbinder {
  private EkoUserTagItem target;

  private View view2131364464;

  public EkoUserTagItem_ViewBinding(EkoUserTagItem target) {
    // Uses the item itself as the view tree to search.
    this(target, target);
  }

  public EkoUserTagItem_ViewBinding(final EkoUserTagItem target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tag_title_textview, "field 'titleTextView'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.tag_avatar_view, "field 'avatarView'", AvatarView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.bounded_tag_item_container, "field 'container'", BoundedLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_close_icon, "field 'removeIcon' and method 'onRemoveClick'");
    target.removeIcon = view;
    view2131364464 = view;
    // The debouncing listener keeps rapid repeated taps on the icon from each reaching
    // onRemoveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EkoUserTagItem target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.avatarView = null;
    target.container = null;
    target.removeIcon = null;

    view2131364464.setOnClickListener(null);
    view2131364464 = null;
  }
}
