package com.syvavia.Group.RenovatedWorkSpace;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.config.EkoFeature;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.MessageSearchWorkSpaceFragment;
import com.syvavia.eko.R;
import com.syvavia.voip_.dialog.CallTypeDialog;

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

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_workspace, menu);
    getMenuInflater().inflate(R.menu.menu_call, menu);
    menu.findItem(R.id.action_call).setVisible(getConfig().isFeatureEnabled(EkoFeature.VOIP));
    return true;
  }

  /** Search opens over the page, limited to this workspace; leaving it returns to the page. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_call) {
      CallTypeDialog.offer(this, getIntent().getStringExtra(EXTRA_GROUP_ID));
      return true;
    }
    if (item.getItemId() != R.id.action_workspace_search) {
      return super.onOptionsItemSelected(item);
    }
    MessageSearchWorkSpaceFragment search = MessageSearchWorkSpaceFragment.newInstance();
    GroupDB group = RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", getIntent().getStringExtra(EXTRA_GROUP_ID)).findFirst();
    search.setGroup(group == null ? null : new Group(group));
    search.setDelegate(() -> getSupportFragmentManager().popBackStack());
    getSupportFragmentManager().beginTransaction().add(android.R.id.content, search, MessageSearchWorkSpaceFragment.FRAGMENT_TAG)
        .addToBackStack(null).commit();
    return true;
  }
}
