/*
 * Shows a workspace's topics in a WorkspaceListView backed by a ThreadCollection, which
 * onViewCreated sets up for the group id in the arguments. The collection's query states arrive
 * through its event bus and become the list footer, and reaching the list bottom asks it for older
 * threads. An async query on the stored group fills the header. onDestroyView releases the
 * adapter, the bus registration and the collection before the base class unbinds the views.
 */
package com.syvavia.Group.RenovatedWorkSpace;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.App.RealmLogger;
import com.syvavia.Collections.ThreadCollection;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Group.Threads.WorkspaceListView;
import com.syvavia.Group.Threads.WorkspaceTopicAdapter;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.chatv2.model.MediaInfoDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.recents.model.GroupController;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;

/**
 * The workspace's topics page: the header (cover, members and media links) over its topics, newest first and paged
 * from the server; a topic opens its chat, a long-press archives or renames it.
 */
public class WorkspaceTopicsFragment extends WSBaseFragment implements WorkspaceListView.ThreadListFragmentDelegate {

  public static final String TAG = "tag.TopicsFragment";

  /**
   * Created for each view in onViewCreated and cleaned up in onDestroyView; null before the first
   * view.
   */
  private ThreadCollection topics;
  private WorkspaceTopicAdapter adapter;
  private WorkspaceListView list;

  public static WorkspaceTopicsFragment newInstance(String groupId) {
    Bundle args = new Bundle();
    args.putString(WorkspaceActivity.EXTRA_GROUP_ID, groupId);
    WorkspaceTopicsFragment fragment = new WorkspaceTopicsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private String groupId() {
    return requireArguments().getString(WorkspaceActivity.EXTRA_GROUP_ID);
  }

  @Override
  protected int getFragmentLayoutRes() {
    return R.layout.fragment_workspace_topics;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    list = view.findViewById(R.id.workspace_topics);
    // The header is added before the adapter and is not selectable. The first topic therefore sits
    // at list position 1, and context-menu positions include the header.
    list.addHeaderView(list.getHeader(), null, false);
    // Casts the host activity, so an activity that does not implement GroupActivityDelegate fails
    // here with ClassCastException.
    list.setDelegate((WorkspaceListView.GroupActivityDelegate) requireActivity());
    list.setThreadListDelegate(this);
    list.setTeamId(groupId());
    topics = new ThreadCollection(RealmLogger.getInstance());
    adapter = new WorkspaceTopicAdapter(requireContext(), topics);
    list.setWorkSpaceListViewAdapter(adapter);
    registerForContextMenu(list);
    // Registration happens before the initial load, so states posted by the load reach this page.
    topics.queryStateEventBus.register(this);
    topics.setupAndLoadInitialDataWithGroup(groupId());
    // Each emission that passes RealmUtil's filter refreshes the header; the subscription is bound
    // to this fragment's lifecycle.
    GroupDBGetter.with()._idEqualTo(groupId()).getAsync(RealmLogger.getInstance())
        .filter(RealmUtil.filterValidRealmObject())
        .compose(FlowableExtension.untilLifecycleEnd(this))
        .subscribe(this::showHeader);
  }

  private void showHeader(GroupDB group) {
    list.setCoverPhoto(group.getPicture());
    list.setTeamMemberCount(group.getGroupMemberSize());
    MediaInfoDB media = group.getMediaInfo();
    // The media count sums pictures, videos and files, so 3 + 1 + 2 gives 6; a group without media
    // info shows 0.
    list.setTeamMediaCount(media == null ? 0 : media.getPicture() + media.getVideo() + media.getFile());
  }

  public void onEventMainThread(QueryState state) {
    // Receives each QueryState the collection posts on its bus and shows it in the footer.
    list.setFooter(state);
  }

  @Override
  public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    // Header and footer rows are not ThreadDB, so long-pressing them adds no items.
    if (topicAt(menuInfo) != null) {
      // String resource ids double as menu item ids; onContextItemSelected compares against them.
      menu.add(Menu.NONE, R.string.general_archive_topic, Menu.NONE, R.string.general_archive_topic);
      menu.add(Menu.NONE, R.string.general_rename_topic, Menu.NONE, R.string.general_rename_topic);
    }
  }

  @Override
  public boolean onContextItemSelected(@NonNull MenuItem item) {
    // Resolves the row again from the chosen item's menu info; a row that is no longer a topic
    // goes to the base class.
    ThreadDB topic = topicAt(item.getMenuInfo());
    if (topic == null) {
      return super.onContextItemSelected(item);
    } else if (item.getItemId() == R.string.general_archive_topic) {
      topics.setArchiveState(topic.get_id(), true);
    } else if (item.getItemId() == R.string.general_rename_topic) {
      // Renaming goes through GroupController with the parent fragment manager; archiving above
      // goes through the collection by the topic's id.
      GroupController.editTopic(getParentFragmentManager(), topic);
    } else {
      return super.onContextItemSelected(item);
    }
    return true;
  }

  private ThreadDB topicAt(ContextMenu.ContextMenuInfo menuInfo) {
    if (!(menuInfo instanceof AdapterView.AdapterContextMenuInfo)) {
      return null;
    }
    // getItemAtPosition counts the header, so position 0 yields the header's null data and no
    // topic.
    Object item = list.getItemAtPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
    return item instanceof ThreadDB ? (ThreadDB) item : null;
  }

  @Override
  public void onDestroyView() {
    // The adapter stops listening before the collection is cleaned up, and super then unbinds the
    // views.
    adapter.cleanUp();
    topics.queryStateEventBus.unregister(this);
    topics.cleanUp();
    super.onDestroyView();
  }

  @Override
  public void didScrollListToBottom() {
    // Paging is driven by the list reaching its bottom.
    topics.loadMoreOldThreads();
  }

  @Override
  public void didClickThread(String threadId) {
    // Opens the topic's chat with both the thread id and this workspace's id.
    startActivity(new OpenThreadIntent(requireContext()).withId(threadId).withGroupId(groupId()));
  }

  @Override
  public void didClickAvatar(String userId) {
    ContactProfileActivity.startInstance(requireContext(), userId);
  }

  @Override
  public void didClickImage(String messageId) {
  }

  @Override
  public boolean canScrollVertically(int direction) {
    // Reports false before onViewCreated has found the list.
    return list != null && list.canScrollVertically(direction);
  }

  @Override
  public void onFlingOver(int y, long duration) {
  }

  @Override
  public String getSelfTag() {
    return TAG;
  }

  @Override
  public CharSequence getTitle(Resources resources) {
    return resources.getString(R.string.workspace_topics);
  }
}
