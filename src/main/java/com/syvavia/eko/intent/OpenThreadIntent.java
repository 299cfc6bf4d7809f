package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.Models.GroupType;
import com.syvavia.Models.ThreadDB;

/**
 * Opens a topic by action; the topic screen answers it in the manifest. Extras: the topic, its
 * group and a message to show, the group's type, whether it is a chat, and whether replies are off.
 */
public class OpenThreadIntent extends EkoIntent {

  public static final String ACTION_OPEN_THREAD = ACTION + "OPEN_THREAD";
  public static final String EXTRA_THREAD_ID = EXTRA + "thread_id";
  public static final String EXTRA_GROUP_ID = EXTRA + "group_id";
  public static final String EXTRA_MESSAGE_ID = EXTRA + "message_id";
  public static final String EXTRA_GROUP_TYPE = EXTRA + "group_type";
  public static final String EXTRA_IS_CHAT = EXTRA + "is_chat";
  public static final String EXTRA_DISABLE_REPLY = EXTRA + "disable_reply";

  public OpenThreadIntent(Context context) {
    super(ACTION_OPEN_THREAD);
    setPackage(context.getPackageName());
  }

  public OpenThreadIntent(Context context, boolean isChat) {
    this(context);
    putExtra(EXTRA_IS_CHAT, isChat);
  }

  public OpenThreadIntent(Context context, GroupType groupType) {
    this(context, GroupType.FAST_CHAT_GROUP_TYPES.contains(groupType));
    if (groupType != null) {
      putExtra(EXTRA_GROUP_TYPE, groupType.getApiKey());
    }
  }

  public OpenThreadIntent withId(String threadId) {
    putExtra(EXTRA_THREAD_ID, threadId);
    return this;
  }

  public OpenThreadIntent withThread(ThreadDB thread) {
    putExtra(EXTRA_THREAD_ID, thread.get_id());
    putExtra(EXTRA_GROUP_ID, thread.getGid());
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

  public Intent disableReply() {
    putExtra(EXTRA_DISABLE_REPLY, true);
    return this;
  }
}
