package com.syvavia.task.ui.activity;

import com.syvavia.chatv2.ui.activity.UserPickerActivity;

/** Picks a task's assignees; OpenTaskUserPickerIntent opens it by default. */
public class TaskCreateUserPickerActivity extends UserPickerActivity {
}
