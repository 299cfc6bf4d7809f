/*
 * Intent for starting a direct chat. The chat v2 preference is read once, in the constructor, to
 * choose between the two target activities.
 */
package com.syvavia.eko.intent;

import android.content.Context;

import com.syvavia.NewGroup.NewDirectMessageActivity;
import com.syvavia.chatv2.ui.activity.CreateDirectChatActivity;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

public class NewDirectMessageIntent extends EkoIntent {

  public NewDirectMessageIntent(Context context) {
    super(context, EkoSharedPreferencesSingleWrapper.INSTANCE.isChatV2Enabled() ? CreateDirectChatActivity.class : NewDirectMessageActivity.class);
  }
}
