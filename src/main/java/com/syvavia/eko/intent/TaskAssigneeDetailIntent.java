/*
 * Builds the Intent that opens TaskAssigneeDetailActivity with a task id fixed at construction;
 * the activity reads it back through the static getTaskId, which returns null if the extra is
 * absent.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.task.ui.activity.TaskAssigneeDetailActivity;

public class TaskAssigneeDetailIntent extends EkoIntent {


    private static final String EXTRA_TASK_ID = "com.ekocustom.cppc.intent.extra..taskId";

    public TaskAssigneeDetailIntent(Context context,String taskId) {
        super(context, TaskAssigneeDetailActivity.class);
        putExtra(EXTRA_TASK_ID, taskId);
    }

    public static String getTaskId(Intent intent) {
        return intent.getStringExtra(EXTRA_TASK_ID);
    }
}
