/*
 * Butter Knife binder for DeprecatedThreadFragment. The constructor finds the toolbar, chat room,
 * compose view and send button by id, checks their types and writes them into the fragment's
 * fields. unbind clears those fields and fails if it is called twice.
 */
package com.syvavia.thread_.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.chatroom.view.ChatRoom;
import com.syvavia.eko.views.DelayedToolbar;
import com.syvavia.presentation.chatroom.view.compose.ComposeView;
import com.syvavia.presentation.chatroom.view.sendbutton.SendButtonView;
import com.ekocustom.cppc.R;

public class DeprecatedThreadFragment_ViewBinding implements Unbinder {

  private DeprecatedThreadFragment target;

  public DeprecatedThreadFragment_ViewBinding(DeprecatedThreadFragment target, View view) {
    this.target = target;

    // Throws when a view is missing or of the wrong type; the string names the field in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", DelayedToolbar.class);
    target.chatRoom = Utils.findRequiredViewAsType(view, com.syvavia.eko.R.id.chat_room, "field 'chatRoom'", ChatRoom.class);
    target.compose = Utils.findRequiredViewAsType(view, com.syvavia.eko.R.id.compose, "field 'compose'", ComposeView.class);
    target.sendFab = Utils.findRequiredViewAsType(view, com.syvavia.eko.R.id.send_fab_menu, "field 'sendFab'", SendButtonView.class);
  }

  @Override
  public void unbind() {
      // A local copy lets the target reference be dropped first while its fields are still nulled.
      DeprecatedThreadFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.chatRoom = null;
    target.compose = null;
    target.sendFab = null;
  }

}
