package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.Models.GroupType;
import com.syvavia.Models.ThreadDB;
import com.syvavia.thread_.activity.ThreadActivity;

/**
 * Opens the chat (thread) screen. The boolean tells whether the thread belongs to a chat (a group
 * holding a single thread) rather than to a workspace.
 */
public class OpenThreadIntent extends EkoIntent {

  public static final String EXTRA_THREAD_ID = "com.syvavia.eko.THREAD_ID";
  public static final String EXTRA_GROUP_ID = "com.syvavia.eko.GROUP_ID";
  public static final String EXTRA_MESSAGE_ID = "com.syvavia.eko.MESSAGE_ID";
  public static final String EXTRA_CHAT = "com.syvavia.eko.IS_CHAT";
  public static final String EXTRA_REPLY_DISABLED = "com.syvavia.eko.REPLY_DISABLED";

  public OpenThreadIntent(Context context) {
    this(context, false);
  }

  public OpenThreadIntent(Context context, GroupType groupType) {
    this(context, groupType.isSingleThread());
  }

  public OpenThreadIntent(Context context, boolean chat) {
    super(context, ThreadActivity.class);
    putExtra(EXTRA_CHAT, chat);
  }

  public OpenThreadIntent withId(String threadId) {
    putExtra(EXTRA_THREAD_ID, threadId);
    return this;
  }

  public OpenThreadIntent withGroupId(String groupId) {
    putExtra(EXTRA_GROUP_ID, groupId);
    return this;
  }

  public OpenThreadIntent withMessageId(String messageId) {
    putExtra(EXTRA_MESSAGE_ID, messageId);
    return this;
  }

  public OpenThreadIntent withThread(ThreadDB thread) {
    return withId(thread.get_id()).withGroupId(thread.getGid());
  }

  /** The thread opens read-only: no reply box. */
  public Intent disableReply() {
    putExtra(EXTRA_REPLY_DISABLED, true);
    return this;
  }
}
