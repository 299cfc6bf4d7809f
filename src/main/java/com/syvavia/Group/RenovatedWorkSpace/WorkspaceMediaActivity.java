/*
 * Reuses the workspace screen's layout for a media screen. onCreate hands the group id from the
 * intent, the fragment manager and this activity to ThreadMediaPagerAdapter, then ties its pages
 * to the tabs.
 */
package com.syvavia.Group.RenovatedWorkSpace;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvavia.chatv2.ui.adapter.ThreadMediaPagerAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;

/** The media and the files of the workspace in the "com.syvavia.eko.GROUP_ID" extra, a page each. */
public class WorkspaceMediaActivity extends BaseActivity {

  @Override
  protected int getActivityLayoutRes() {
    // Same layout as WorkspaceActivity, which is why the pager and tabs ids used below exist.
    return R.layout.activity_workspace;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewPager pager = findViewById(R.id.workspace_pager);
    pager.setAdapter(new ThreadMediaPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra(WorkspaceActivity.EXTRA_GROUP_ID), this));
    ((TabLayout) findViewById(R.id.workspace_tabs)).setupWithViewPager(pager);
  }
}
