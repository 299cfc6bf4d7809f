/*
 * Intent that starts TaskEditDetailActivity with the task id as a string extra. getTaskId reads
 * that extra back from a received intent and yields null when it is missing.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.task.ui.activity.TaskEditDetailActivity;

public class TaskEditDetailIntent extends EkoIntent {

    private static final String EXTRA_TASK_ID = "com.ekocustom.cppc.intent.extra.taskId";

    public TaskEditDetailIntent(Context context, String taskId) {
        super(context, TaskEditDetailActivity.class);
        putExtra(EXTRA_TASK_ID, taskId);
    }

    public static String getTaskId(Intent intent) {
        return intent.getStringExtra(EXTRA_TASK_ID);
    }
}
