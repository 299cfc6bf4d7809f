package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** Chooses a group's assignee, opened by OpenGroupSelectAssigneeIntent. */
public class GroupSelectAssigneeActivity extends BaseActivity {
}
