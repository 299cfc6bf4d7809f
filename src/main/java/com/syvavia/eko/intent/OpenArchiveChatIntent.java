/*
 * Intent preset to start ArchivedChatActivity from the given context; it adds no extras.
 */
package com.syvavia.eko.intent;

import android.content.Context;

import com.syvavia.chatroom.view.ArchivedChatActivity;

/** Opens the archived chats. */
public class OpenArchiveChatIntent extends EkoIntent {

  public OpenArchiveChatIntent(Context context) {
    super(context, ArchivedChatActivity.class);
  }
}
