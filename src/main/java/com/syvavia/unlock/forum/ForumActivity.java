/*
 * One Realm stays open from onCreate to onDestroy; it is used both to read the group and to store
 * each page of topics. The adapter reads the topics and notices fields directly. Position 0 is
 * always the header, so topic i sits at adapter position i + 1, and both server answers refresh
 * the list by notifying the adapter. Changing the sort order, or creating a topic, runs
 * queryTopics again, which replaces the whole list.
 */
package com.syvavia.unlock.forum;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.SortOption;
import com.syvavia.Models.Thread;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.Stream.requests.UnlockRequestAction;
import com.syvavia.Thread.ChangeThreadNameDialogFragmentV4;
import com.syvavia.chatv2.usecase.SyncThreadInfoLegacyUC;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Activities.BaseActivityV2;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.member.MemberIntent;
import com.syvavia.eko.views.AnimatedFabFrameLayout;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.unlock.model.reponse.NotificationsItem;
import com.syvavia.util.Colors;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * An unlock group's forum (extra "com.syvavia.eko.GROUP_ID"): its topics in the chosen order under
 * a header with the group's leaderboard, the order choice and the notices of deleted posts. The
 * create button opens the sheet of topic kinds, each asking for a title; a topic opens its chat; the
 * hub image opens the members; the back arrow closes the forum.
 */
public class ForumActivity extends BaseActivityV2 implements ForumHeader.Listener, AdapterView.OnItemSelectedListener {

  RecyclerView topicsRecylcerView;
  ImageView imageView;
  TextView titleTextView;
  TextView subTitleTextView;
  View actionBarBg;
  AnimatedFabFrameLayout mAnimatedFab;
  FloatingActionButton createFab;
  View mSheetView;
  ViewGroup mCreateLayout;
  View mOverlayView;
  View welcomeLayout;
  RelativeLayout questionSheet;
  RelativeLayout pollSheet;
  RelativeLayout shareSheet;

  /**
   * Fragment tag under which the title dialog is shown.
   */
  static final String TAG_CREATE_TOPIC = "createTopic";

  private final ForumHeader header = new ForumHeader();
  /**
   * Starts empty so the header can bind before the notices arrive; the list is replaced as a
   * whole, never appended to.
   */
  private List<NotificationsItem> notices = Collections.emptyList();
  /**
   * Topics from the last query, in the server's order; index i is shown at adapter position i + 1.
   */
  private final List<ThreadDB> topics = new ArrayList<>();
  /**
   * Opened in onCreate and closed in onDestroy; TopicsObserver writes through it, so its answer
   * has to come while the Realm is open.
   */
  private Realm realm;
  private String groupId;
  /**
   * Stays blank when the group is not stored locally, and that blank is what the title and header
   * get.
   */
  private String groupName = "";

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_forum;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    groupId = getIntent().getStringExtra("com.syvavia.eko.GROUP_ID");
    realm = RealmLogger.getInstance();
    GroupDB group = realm.where(GroupDB.class).equalTo("_id", groupId).findFirst();
    if (group != null) {
      groupName = group.getName();
      // Member count for the plural subtitle; a group without a user list counts as 0. For
      // example, 3 users pick the plural form for 3 and format it with 3.
      int members = group.getUsers() == null ? 0 : group.getUsers().size();
      subTitleTextView.setText(getResources().getQuantityString(R.plurals.members, members, members));
    }
    titleTextView.setText(groupName);
    actionBarBg.setBackgroundColor(Colors.INSTANCE.theme());
    topicsRecylcerView.setLayoutManager(new LinearLayoutManager(this));
    topicsRecylcerView.setAdapter(new TopicsAdapter());
    queryTopics();
    // Notices arrive after the first bind. Only row 0 is redrawn, since only the header shows
    // them.
    EkoSpiceExecutor.INSTANCE.execute(UnlockRequestAction.GET_NOTIFICATIONS.toRequest().params(groupId)).subscribe(new EkoSpiceBaseObserver() {
      @Override
      public void onNext(RxRpcCallback.Result result) {
        if (result.getResult1().isPresent()) {
          // Gson parses the result's JSON text into NotificationsItem objects, which replace the
          // list.
          notices = Arrays.asList(new Gson().fromJson(result.getResult1().get().toString(), NotificationsItem[].class));
          topicsRecylcerView.getAdapter().notifyItemChanged(0);
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes the Realm opened in onCreate.
    RealmLogger.close(realm);
  }

  /**
   * Always asks for the first 100 topics of the group (skip 0), sorted by the field of the
   * header's current sort option.
   */
  private void queryTopics() {
    try {
      JSONObject filter = new JSONObject().put("gid", groupId);
      JSONObject options = new JSONObject().put("limit", 100).put("skip", 0).put("sort", header.getSortOption().getField());
      EkoSpiceExecutor.INSTANCE.execute(ThreadRequestAction.QUERY_UNLOCK.toRequest().params(filter, options))
          .subscribe(new TopicsObserver());
    } catch (Exception e) {
      // JSONObject.put declares a checked JSONException, which is rethrown here unchecked.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Replaces the topic list with the answer's threads, storing all of them in one transaction; an
   * answer with no result leaves the list as it was.
   */
  private class TopicsObserver extends EkoSpiceBaseObserver {
    @Override
    public void onNext(RxRpcCallback.Result result) {
      if (!result.getResult1().isPresent()) {
        return;
      }
      JSONArray data = (JSONArray) result.getResult1().get();
      // Cleared before the loop, so a re-sort or refresh replaces the topics instead of appending
      // to them.
      topics.clear();
      realm.beginTransaction();
      for (int i = 0; i < data.length(); i++) {
        // createOrUpdate stores the JSON, and its db field is the managed row kept for the
        // adapter.
        topics.add(Thread.createOrUpdate(realm, data.optJSONObject(i)).db);
      }
      realm.commitTransaction();
      // The welcome view shows only when the group has no topics.
      welcomeLayout.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
      topicsRecylcerView.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Choosing the position that is already current is ignored, so the same query is not sent
    // again.
    if (position == header.getSortIndex()) {
      return;
    }
    header.setSortIndex(position);
    // The position indexes SortOption.values(), so the picker's entries must follow the enum's
    // order; for example, position 2 picks the third constant.
    header.setSortOption(SortOption.values()[position]);
    queryTopics();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public void onCloseClickedListener(List<String> notificationIds) {
    EkoSpiceExecutor.INSTANCE.execute(UnlockRequestAction.READ_NOTIFICATIONS.toRequest().params(new JSONArray(notificationIds)))
        .subscribe(new EkoSpiceBaseObserver());
  }

  void didClickOpenHubDetail() {
    startActivity(new MemberIntent(this, groupId));
  }

  void didClickCreateTopic() {
    // The sheet and the overlay are shown and hidden together, each switching between VISIBLE and
    // GONE.
    int visibility = mSheetView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    mSheetView.setVisibility(visibility);
    mOverlayView.setVisibility(visibility);
  }

  void didClickCreateQuestion() {
    createTopic("question");
  }

  void didClickCreatePollQuestion() {
    createTopic("poll");
  }

  void didClickCreateSharing() {
    createTopic("share");
  }

  /** Closes the sheet and asks for the topic's title; the topic of that kind is sent, then the list asked again. */
  private void createTopic(String type) {
    // The sheet is open when a kind is chosen, so this toggle closes it before the dialog appears.
    didClickCreateTopic();
    ChangeThreadNameDialogFragmentV4 dialog = new ChangeThreadNameDialogFragmentV4();
    Bundle args = new Bundle();
    // An empty name, so the dialog starts blank.
    args.putString(ChangeThreadNameDialogFragmentV4.BUNDLE_EXTRA_THREAD_NAME, "");
    dialog.setArguments(args);
    dialog.setDelegate(name -> {
      try {
        // The new topic gets a random UUID as its _id, this group's id, the trimmed title and the
        // kind; for example, "  Hi " becomes "Hi".
        JSONObject topic = new JSONObject().put("_id", UUID.randomUUID().toString()).put("gid", groupId).put("name", name.trim()).put("type", type);
        // Gson turns the JSON into a ThreadDB. On success the list is queried again on the main
        // thread; errors go to ErrorConsumer.
        SyncThreadInfoLegacyUC.INSTANCE.execute(new Gson().fromJson(topic.toString(), ThreadDB.class))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::queryTopics, new ErrorConsumer());
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    });
    dialog.show(getSupportFragmentManager(), TAG_CREATE_TOPIC);
  }

  void didClickBack() {
    finish();
  }

  private class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
      // View type 0 is the header at position 0; every topic row is type 1.
      return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
        return header.createViewHolder(parent);
      }
      // Topic rows are bare TextViews. The anonymous subclass is needed because
      // RecyclerView.ViewHolder is abstract.
      return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (position == 0) {
        // Rebinds the header with the current group name and notices each time row 0 is bound.
        header.onBindViewHolder(ForumActivity.this, ForumActivity.this, holder, groupId, groupName, notices, ForumActivity.this);
      } else {
        // Shifted by one to skip the header row.
        ThreadDB topic = topics.get(position - 1);
        ((TextView) holder.itemView).setText(topic.getName());
        // Opens the topic's chat with its id and this group's id.
        holder.itemView.setOnClickListener(v -> startActivity(new OpenThreadIntent(ForumActivity.this).withId(topic.get_id()).withGroupId(groupId)));
      }
    }

    @Override
    public int getItemCount() {
      // One more than the number of topics for the header, so an empty forum still shows the
      // header.
      return topics.size() + 1;
    }
  }
}
