package com.syvavia.Group.RenovatedWorkSpace;

import android.os.Bundle;

import com.syvavia.eko.Activities.BaseActivity;

/**
 * The workspace screen that a workspace group's row opens: shows its page, the engagement of the
 * group in the "com.syvavia.eko.GROUP_ID" extra, under the page's title.
 */
public class WorkspaceActivity extends BaseActivity {

  public static final String EXTRA_GROUP_ID = "com.syvavia.eko.GROUP_ID";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WSBaseFragment page = (WSBaseFragment) getSupportFragmentManager().findFragmentByTag(WorkspaceEngagementFragment.TAG);
    if (page == null) {
      page = WorkspaceEngagementFragment.newInstance(getIntent().getStringExtra(EXTRA_GROUP_ID));
      getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, page.getSelfTag()).commitNow();
    }
    setTitle(page.getTitle(getResources()));
  }
}
