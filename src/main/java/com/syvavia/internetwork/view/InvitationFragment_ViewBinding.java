/*
 * Binds the invitation fragment's recycler view into its field and clears it on unbind.
 */
package com.syvavia.internetwork.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;
    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.invitationRecyclerView = Utils.findRequiredViewAsType(source, R.id.internetwork_invitation_recycler_view, "field 'invitationRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvitationFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.invitationRecyclerView = null;
  }
}
