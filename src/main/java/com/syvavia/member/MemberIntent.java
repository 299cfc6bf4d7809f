/*
 * Builds the intent that opens a group's member screen and reads back the group id, which the add
 * and search intents also carry.
 */
package com.syvavia.member;

import android.content.Context;
import android.content.Intent;

import com.syvavia.eko.intent.EkoIntent;
import com.syvavia.member.view.activity.MemberActivity;

/** Opens a group's member list. */
public class MemberIntent extends EkoIntent {

    /**
     * Package-private so the sibling intents reuse this key.
     */
    static final String EXTRA_GROUP_ID = EXTRA + "group.id";

    public MemberIntent(Context context, String groupId) {
        super(context, MemberActivity.class);
        putExtra(EXTRA_GROUP_ID, groupId);
    }

    public static String getGroupId(Intent intent) {
        // Returns null when the extra is absent.
        return intent.getStringExtra(EXTRA_GROUP_ID);
    }
}
