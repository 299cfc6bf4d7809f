package com.syvavia.form.activity;

import com.syvavia.eko.Activities.BaseActivity;

/** Chooses a tier's assignees in a group hierarchy, opened by OpenGroupHierarchyAssigneeChooserIntent. */
public class GroupHierarchyAssigneeChooserActivity extends BaseActivity {
}
