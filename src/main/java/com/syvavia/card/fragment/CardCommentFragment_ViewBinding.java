/*
 * Butter Knife binding for the comment fragment: the constructor fills the chat room and loading
 * views from source, and unbind clears them.
 */
package com.syvavia.card.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.form.views.CommentChatRoomView;

public class CardCommentFragment_ViewBinding implements Unbinder {
  private CardCommentFragment target;

  public CardCommentFragment_ViewBinding(CardCommentFragment target, View source) {
    this.target = target;
    // Throws if the view is absent from the layout, naming the field in the message.
    target.chatRoom = Utils.findRequiredViewAsType(source, R.id.chat_room, "field 'chatRoom'", CommentChatRoomView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.card_comment_loading_view, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    CardCommentFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.chatRoom = null;
    target.loadingView = null;
  }
}
