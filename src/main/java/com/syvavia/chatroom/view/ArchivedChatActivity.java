/*
 * Shows the archived chats screen from its layout, with the general archived title and an up
 * button that finishes the activity, returning to the one beneath it.
 */
package com.syvavia.chatroom.view;

import androidx.appcompat.app.ActionBar;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;

/** The archived chats. */
public class ArchivedChatActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_archived_chat;
    }

    @Override
    protected void setupSupportActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.general_archived);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
