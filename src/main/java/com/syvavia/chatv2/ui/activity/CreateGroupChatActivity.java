package com.syvavia.chatv2.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvavia.Models.GroupType;

import java.util.ArrayList;

/**
 * The group-chat starter that NewGroupChatIntent opens while chat v2 is on: the picked contacts'
 * chat is made at the server and opened.
 */
public class CreateGroupChatActivity extends UserPickerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateDirectChatActivity.syncContacts();
    }

    @Override
    protected void onPicked(ArrayList<String> userIds) {
        if (!userIds.isEmpty()) {
            CreateDirectChatActivity.openChat(this, GroupType.GROUP_V2, userIds);
        }
    }
}
