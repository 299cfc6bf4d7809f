package com.syvavia.NewGroup;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The second step of a new workspace; NewWorkspaceStep2Intent carries its name, type and image id.
 */
public class NewWorkspaceStep2Activity extends BaseActivity {
}
