package com.syvavia.task.ui.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** A task's details, opened by TaskEditDetailIntent. */
public class TaskEditDetailActivity extends BaseActivity {
}
