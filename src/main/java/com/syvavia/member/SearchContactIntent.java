package com.syvavia.member;

import android.content.Context;

import com.syvavia.eko.intent.EkoIntent;
import com.syvavia.member.view.activity.SearchContactActivity;

/** Opens the search for colleagues to add to a group. */
public class SearchContactIntent extends EkoIntent {

    public SearchContactIntent(Context context, String groupId) {
        super(context, SearchContactActivity.class);
        putExtra(MemberIntent.EXTRA_GROUP_ID, groupId);
    }
}
