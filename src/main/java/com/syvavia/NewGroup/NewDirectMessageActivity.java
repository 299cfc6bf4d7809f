package com.syvavia.NewGroup;

import com.syvavia.chatv2.ui.activity.CreateDirectChatActivity;

/**
 * The direct-message starter that NewDirectMessageIntent opens while chat v2 is off.
 */
public class NewDirectMessageActivity extends CreateDirectChatActivity {
}
