package com.syvavia.NewGroup;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The group-chat starter that NewGroupChatIntent opens while chat v2 is off.
 */
public class NewGroupChatActivity extends BaseActivity {
}
