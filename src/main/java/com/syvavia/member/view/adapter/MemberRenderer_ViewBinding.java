/*
 * Connects a MemberRenderer to its inflated view: the constructor finds each required view by id,
 * stores it in the renderer's fields and forwards clicks on the action icon and on the whole row
 * to onContactOptionClick and onContactClick. unbind undoes this once, clearing the fields and
 * both click listeners.
 */
package com.syvavia.member.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;

public class MemberRenderer_ViewBinding implements Unbinder {
  private MemberRenderer target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131362677;

  private View view2131362672;

  public MemberRenderer_ViewBinding(final MemberRenderer target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.contact_avatar_image_view, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.contact_name_text_view, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.contact_title_text_view, "field 'title'", TextView.class);
    // The action view is looked up once and serves as both the action field and a click source;
    // Utils reports the quoted description if the id is missing or the view type does not match.
    view = Utils.findRequiredView(source, R.id.contact_action_image_view, "field 'action' and method 'onContactOptionClick'");
    target.action = Utils.castView(view, R.id.contact_action_image_view, "field 'action'", ImageView.class);
    view2131362672 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onContactClick'");
    view2131362677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberRenderer target = this.target;
    // Clearing target before the views makes a second unbind throw instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.title = null;
    target.action = null;

    view2131362672.setOnClickListener(null);
    view2131362672 = null;
    view2131362677.setOnClickListener(null);
    view2131362677 = null;
  }
}
