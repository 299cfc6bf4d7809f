/*
 * Binds the dialog's network-code text view when constructed and clears that field in unbind. If
 * the required view is missing, construction throws.
 */
package com.syvavia.contacts.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class SmeInviteContactDialog_ViewBinding implements Unbinder {
  private SmeInviteContactDialog target;

  public SmeInviteContactDialog_ViewBinding(SmeInviteContactDialog target, View source) {
    this.target = target;

    target.networkCodeTextView = Utils.findRequiredViewAsType(source, R.id.sme_invite_contact_network_code_textview, "field 'networkCodeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SmeInviteContactDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkCodeTextView = null;
  }
}
