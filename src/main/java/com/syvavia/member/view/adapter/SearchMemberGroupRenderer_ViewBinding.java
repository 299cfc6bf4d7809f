/*
 * Connects a SearchMemberGroupRenderer to its inflated view: the constructor fills the avatar,
 * name, title, action and role fields from required views and sends clicks on the action icon and
 * on the row to onContactOptionClick and onContactClick through debouncing listeners that ignore
 * rapid repeat clicks. unbind may run once, nulling the fields and both listeners.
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

public class SearchMemberGroupRenderer_ViewBinding implements Unbinder {
  private SearchMemberGroupRenderer target;

  /**
   * Held only so unbind can detach the click listeners from these two views.
   */
  private View view2131362677;

  private View view2131362672;

  public SearchMemberGroupRenderer_ViewBinding(final SearchMemberGroupRenderer target,
      View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.contact_avatar_image_view, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.contact_name_text_view, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.contact_title_text_view, "field 'title'", TextView.class);
    // The action view serves as both field and click source; a missing id or a wrong view type
    // fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.contact_action_image_view, "field 'action' and method 'onContactOptionClick'");
    target.action = Utils.castView(view, R.id.contact_action_image_view, "field 'action'", ImageView.class);
    view2131362672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactOptionClick();
      }
    });
    // The role label is required too, so a layout without contact_role_text_view cannot be bound.
    target.role = Utils.findRequiredViewAsType(source, R.id.contact_role_text_view, "field 'role'", TextView.class);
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
    SearchMemberGroupRenderer target = this.target;
    // target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.title = null;
    target.action = null;
    target.role = null;

    view2131362672.setOnClickListener(null);
    view2131362672 = null;
    view2131362677.setOnClickListener(null);
    view2131362677 = null;
  }
}
