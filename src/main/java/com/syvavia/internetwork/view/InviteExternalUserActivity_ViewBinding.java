/*
 * Connects InviteExternalUserActivity's send button and email field to the activity's view tree
 * and routes send clicks to onSendInviteClicked. unbind clears them again, and the base class then
 * unbinds its own views.
 */
package com.syvavia.internetwork.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.common.view.TintedButtonWithProgress;
import com.syvavia.eko.Activities.BaseActivityV2_ViewBinding;
import com.syvavia.eko.R;
import com.google.android.material.textfield.TextInputEditText;

public class InviteExternalUserActivity_ViewBinding extends BaseActivityV2_ViewBinding {
  private InviteExternalUserActivity target;

  private View view7f0a060f;

  public InviteExternalUserActivity_ViewBinding(InviteExternalUserActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteExternalUserActivity_ViewBinding(InviteExternalUserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.internetwork_invite_external_user_send_button, "field 'sendButton' and method 'onSendInviteClicked'");
    target.sendButton = Utils.castView(view, R.id.internetwork_invite_external_user_send_button, "field 'sendButton'", TintedButtonWithProgress.class);
    view7f0a060f = view;
    // Debounced so that a quick double tap calls onSendInviteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendInviteClicked();
      }
    });
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.internetwork_invite_external_user_email_edittext, "field 'emailEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    InviteExternalUserActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendButton = null;
    target.emailEditText = null;

    view7f0a060f.setOnClickListener(null);
    view7f0a060f = null;

    // The base bindings are cleared last, after this class's fields and listener.
    super.unbind();
  }
}
