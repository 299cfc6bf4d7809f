package com.syvavia.chatv2.ui.activity;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The direct-chat starter that NewDirectMessageIntent opens while chat v2 is on.
 */
public class CreateDirectChatActivity extends BaseActivity {
}
