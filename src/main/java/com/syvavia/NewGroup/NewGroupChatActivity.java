package com.syvavia.NewGroup;

import com.syvavia.chatv2.ui.activity.CreateGroupChatActivity;

/**
 * The group-chat starter that NewGroupChatIntent opens while chat v2 is off.
 */
public class NewGroupChatActivity extends CreateGroupChatActivity {
}
