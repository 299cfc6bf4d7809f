package com.syvavia.NewGroup;

import com.syvavia.eko.Activities.BaseActivity;

/** Chooses assignees among a group's members, opened by OpenGroupAssigneeChooserIntent. */
public class GroupAssigneeChooserActivity extends BaseActivity {
}
