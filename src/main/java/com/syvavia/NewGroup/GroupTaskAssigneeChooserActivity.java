package com.syvavia.NewGroup;

import com.syvavia.eko.Activities.BaseActivity;

/** Chooses a task's assignees among a group's members, opened by OpenTaskGroupAssigneeChooserIntent. */
public class GroupTaskAssigneeChooserActivity extends BaseActivity {
}
