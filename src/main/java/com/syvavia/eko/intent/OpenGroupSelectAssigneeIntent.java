/*
 * Builds the Intent that opens GroupSelectAssigneeActivity with a group id fixed at construction;
 * the activity reads it back through the static getGroupId, the only extra this class defines.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.GroupSelectAssigneeActivity;

public class OpenGroupSelectAssigneeIntent extends UserChooserIntent {


    private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..groupId";


    public OpenGroupSelectAssigneeIntent(Context context,String groupId) {
        super(context, GroupSelectAssigneeActivity.class);
        putExtra(GROUP_ID, groupId);
    }

    public static String getGroupId(Intent intent) {
        return intent.getStringExtra(GROUP_ID);
    }
}
