/*
 * Binds AvatarToolbar's annotated fields and its back-icon click handler to views looked up by id,
 * and undoes all of this in unbind. ButterKnife.bind in AvatarToolbar.init reaches this class
 * through its name, so the ids used here must match the @BindView and @OnClick ids there.
 */
package com.syvavia.eko.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;

public class AvatarToolbar_ViewBinding implements Unbinder {
  private AvatarToolbar target;

  private View navigationIconView;

  /**
   * Uses the toolbar itself as the root of the view search.
   */
  public AvatarToolbar_ViewBinding(AvatarToolbar target) {
    this(target, target);
  }

  public AvatarToolbar_ViewBinding(final AvatarToolbar target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id makes binding fail with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.toolbar_navigation_icon, "field 'navigationIcon' and method 'onNavigationIconClick'");
    target.navigationIcon = Utils.castView(view, R.id.toolbar_navigation_icon, "field 'navigationIcon'", ImageView.class);
    navigationIconView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap calls
    // onNavigationIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavigationIconClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.toolbar_title_textview, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title_textview, "field 'subTitleTextView'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.toolbar_avatar, "field 'avatarImageView'", AvatarView.class);
    target.threadInfoIcon = Utils.findRequiredViewAsType(source, R.id.thread_info_icon, "field 'threadInfoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AvatarToolbar target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationIcon = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.avatarImageView = null;
    target.threadInfoIcon = null;

    // Removing the listener means the view no longer holds the toolbar through the anonymous
    // class.
    navigationIconView.setOnClickListener(null);
    navigationIconView = null;
  }
}
