/*
 * Connects InvitationRenderer's annotated fields and click handlers to a view tree. The
 * constructor looks up the avatar, the action area and both buttons in source, and routes button
 * clicks to onPositiveActionClick and onNegativeActionClick. unbind clears the fields and
 * listeners and may be called at most once.
 */
package com.syvavia.internetwork.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.google.android.material.button.MaterialButton;

public class InvitationRenderer_ViewBinding implements Unbinder {
  private InvitationRenderer target;

  /**
   * Kept so unbind can detach the positive button's click listener; view7f0a0609 does the same for
   * the negative one.
   */
  private View view7f0a060a;

  private View view7f0a0609;

  public InvitationRenderer_ViewBinding(InvitationRenderer target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from source or the view has the wrong type, so
    // the layout must contain all four views.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.internetwork_inviter_avatarview, "field 'avatarView'", AvatarView.class);
    target.actionView = Utils.findRequiredView(source, R.id.internetwork_invitation_action_view, "field 'actionView'");
    view = Utils.findRequiredView(source, R.id.internetwork_invitation_positive_action_button, "field 'positiveButton' and method 'onPositiveActionClick'");
    target.positiveButton = Utils.castView(view, R.id.internetwork_invitation_positive_action_button, "field 'positiveButton'", MaterialButton.class);
    view7f0a060a = view;
    // DebouncingOnClickListener drops a click that follows right after another, which limits a
    // fast double tap to one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.internetwork_invitation_negative_action_button, "field 'negativeButton' and method 'onNegativeActionClick'");
    target.negativeButton = Utils.castView(view, R.id.internetwork_invitation_negative_action_button, "field 'negativeButton'", MaterialButton.class);
    view7f0a0609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationRenderer target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.actionView = null;
    target.positiveButton = null;
    target.negativeButton = null;

    view7f0a060a.setOnClickListener(null);
    view7f0a060a = null;
    view7f0a0609.setOnClickListener(null);
    view7f0a0609 = null;
  }
}
