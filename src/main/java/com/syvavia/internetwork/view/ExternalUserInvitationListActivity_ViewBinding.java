/*
 * Binds the invitation list activity's view pager and tab layout into its fields after the base
 * binding has run, and clears both on unbind.
 */
package com.syvavia.internetwork.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.R;
import com.google.android.material.tabs.TabLayout;

public class ExternalUserInvitationListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExternalUserInvitationListActivity target;

  public ExternalUserInvitationListActivity_ViewBinding(ExternalUserInvitationListActivity target) {
    // Uses the window's decor view as the root when looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  public ExternalUserInvitationListActivity_ViewBinding(ExternalUserInvitationListActivity target, View source) {
    super(target, source);
    this.target = target;
    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.external_user_invitation_viewpager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.external_user_invitation_tablayout, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ExternalUserInvitationListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.pager = null;
    target.tabs = null;
    // Clears its own fields first, then lets the base clear its own.
    super.unbind();
  }
}
