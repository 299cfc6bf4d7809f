/*
 * Builds the workspace screen from the group id in its intent. onCreate creates the topics and
 * engagement pages for that id, puts them in a ViewPager tied to the tabs, and titles the screen
 * from the stored group. The menu offers archived topics and search, plus a call entry that is
 * visible only when the VOIP feature is on. As the GroupActivityDelegate it opens the members and
 * media screens; its other callbacks do nothing.
 */
package com.syvavia.Group.RenovatedWorkSpace;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvavia.App.RealmLogger;
import com.syvavia.Group.Threads.WorkspaceListView;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.config.EkoFeature;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.MessageSearchWorkSpaceFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenArchivedThreadIntent;
import com.syvavia.member.MemberIntent;
import com.syvavia.voip_.dialog.CallTypeDialog;

/**
 * The workspace screen that a workspace group's row opens, for the group in the "com.syvavia.eko.GROUP_ID" extra:
 * its topics page and its engagement page, titled with the group's name; the topics page's header opens the
 * members and the media.
 */
public class WorkspaceActivity extends BaseActivity implements WorkspaceListView.GroupActivityDelegate {

  /**
   * The pages and WorkspaceMediaActivity read the group id under this same key.
   */
  public static final String EXTRA_GROUP_ID = "com.syvavia.eko.GROUP_ID";

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_workspace;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String groupId = groupId();
    // The array order sets the tab order, topics first. After recreation, FragmentPagerAdapter
    // reattaches the pages it already holds by tag, so these fresh instances may go unused.
    WSBaseFragment[] pages = {WorkspaceTopicsFragment.newInstance(groupId), WorkspaceEngagementFragment.newInstance(groupId)};
    ViewPager pager = findViewById(R.id.workspace_pager);
    pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        return pages[position];
      }

      @Override
      public int getCount() {
        return pages.length;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return pages[position].getTitle(getResources());
      }
    });
    ((TabLayout) findViewById(R.id.workspace_tabs)).setupWithViewPager(pager);
    GroupDB group = group();
    // The group may not be stored yet; the title is then empty rather than null.
    setTitle(group == null ? "" : group.getName());
  }

  private String groupId() {
    return getIntent().getStringExtra(EXTRA_GROUP_ID);
  }

  private GroupDB group() {
    // Looks up the group in the Realm from RealmLogger on every call, so results reflect what is
    // stored at that moment; null when no group has this id.
    return RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", groupId()).findFirst();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_workspace, menu);
    getMenuInflater().inflate(R.menu.menu_call, menu);
    // The call item comes from its own menu file and is hidden, not removed, when VOIP is off.
    menu.findItem(R.id.action_call).setVisible(getConfig().isFeatureEnabled(EkoFeature.VOIP));
    return true;
  }

  /** Search opens over the pages, limited to this workspace; leaving it returns to them. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_workspace_archived) {
      startActivity(new OpenArchivedThreadIntent(this).withGroupId(groupId()));
      return true;
    }
    if (item.getItemId() == R.id.action_call) {
      CallTypeDialog.offer(this, getIntent().getStringExtra(EXTRA_GROUP_ID));
      return true;
    }
    // Items other than archived, call and search go to the base class.
    if (item.getItemId() != R.id.action_workspace_search) {
      return super.onOptionsItemSelected(item);
    }
    MessageSearchWorkSpaceFragment search = MessageSearchWorkSpaceFragment.newInstance();
    GroupDB group = group();
    // Search receives the stored group wrapped in a Group model, or null when none is stored.
    search.setGroup(group == null ? null : new Group(group));
    search.setDelegate(() -> getSupportFragmentManager().popBackStack());
    // Added over the whole content view and recorded on the back stack, so the delegate's
    // popBackStack undoes exactly this transaction.
    getSupportFragmentManager().beginTransaction().add(android.R.id.content, search, MessageSearchWorkSpaceFragment.FRAGMENT_TAG)
        .addToBackStack(null).commit();
    return true;
  }

  @Override
  public void didClickTeamMembers() {
    startActivity(new MemberIntent(this, groupId()));
  }

  @Override
  public void didClickTeamMedia() {
    startActivity(new Intent(this, WorkspaceMediaActivity.class).putExtra(EXTRA_GROUP_ID, groupId()));
  }

  /**
   * This callback and the ones below do nothing here. The topics page implements its own versions
   * as the list's thread-list delegate.
   */
  @Override
  public void didLoadCoverPhoto(int color) {
  }

  @Override
  public void didScrollListToBottom() {
  }

  @Override
  public void didClickThread(String threadId) {
  }

  @Override
  public void didClickAvatar(String userId) {
  }

  @Override
  public void didClickImage(String messageId) {
  }
}
