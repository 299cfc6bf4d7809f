/*
 * Builds the Intent that opens GroupTaskAssigneeChooserActivity with a group id fixed at
 * construction and an optional task title. The activity reads both values with the static getters.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.NewGroup.GroupTaskAssigneeChooserActivity;

public class OpenTaskGroupAssigneeChooserIntent extends UserChooserIntent {

    private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..groupId";
    /**
     * Public, unlike the group id key, so other code can read or write the task title extra
     * directly by key.
     */
    public static final String TASK_TITLE = "com.ekocustom.cppc.intent.extra..taskTitle";
    public OpenTaskGroupAssigneeChooserIntent(Context context, String groupId) {
        super(context, GroupTaskAssigneeChooserActivity.class);
        putExtra(GROUP_ID, groupId);
    }

    public OpenTaskGroupAssigneeChooserIntent setTaskTitle(String title) {
        putExtra(TASK_TITLE, title);
        return this;
    }

    public static String getGroupId(Intent intent) {
        return intent.getStringExtra(GROUP_ID);
    }

    public static String getTaskTitle(Intent intent) {
        return intent.getStringExtra(TASK_TITLE);
    }




}
