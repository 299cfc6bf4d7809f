/*
 * Builds the Intent that opens GroupAssigneeChooserActivity with a group id fixed at construction;
 * the activity reads it back through the static getGroupId, and it is the only extra this class
 * adds.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.NewGroup.GroupAssigneeChooserActivity;

public class OpenGroupAssigneeChooserIntent extends UserChooserIntent {

    private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..groupId";

    public OpenGroupAssigneeChooserIntent(Context context,String groupId) {
        super (context, GroupAssigneeChooserActivity.class);
        putExtra(GROUP_ID, groupId);
    }

    public static String getGroupId(Intent intent) {
        return intent.getStringExtra(GROUP_ID);
    }

}
