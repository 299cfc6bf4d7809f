/*
 * Intent for starting a group chat. The chat v2 preference is read once, in the constructor, to
 * choose between the two target activities.
 */
package com.syvavia.eko.intent;

import android.content.Context;

import com.syvavia.NewGroup.NewGroupChatActivity;
import com.syvavia.chatv2.ui.activity.CreateGroupChatActivity;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

public class NewGroupChatIntent extends EkoIntent {

  public NewGroupChatIntent(Context context) {
    super(context, EkoSharedPreferencesSingleWrapper.INSTANCE.isChatV2Enabled() ? CreateGroupChatActivity.class : NewGroupChatActivity.class);
  }
}
