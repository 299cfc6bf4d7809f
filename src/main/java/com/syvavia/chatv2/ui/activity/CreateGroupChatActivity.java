package com.syvavia.chatv2.ui.activity;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The group-chat starter that NewGroupChatIntent opens while chat v2 is on.
 */
public class CreateGroupChatActivity extends BaseActivity {
}
