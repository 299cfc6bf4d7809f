package com.syvavia.member;

import android.content.Context;

import com.syvavia.eko.intent.EkoIntent;
import com.syvavia.member.view.activity.AddContactActivity;

/** Opens the screen that adds colleagues to a group. */
public class AddContactIntent extends EkoIntent {

    public AddContactIntent(Context context, String groupId) {
        super(context, AddContactActivity.class);
        putExtra(MemberIntent.EXTRA_GROUP_ID, groupId);
    }
}
