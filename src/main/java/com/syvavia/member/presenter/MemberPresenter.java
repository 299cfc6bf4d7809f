/*
 * Drives the group member screen. It watches the stored members of the group, narrows them by the
 * current search text and pushes the result to the view, and it asks for more members as the list
 * scrolls. Realm emissions pass through copy and then filter. filter records each unfiltered list
 * in memberList, so a later search can re-filter it without a new query.
 */
package com.syvavia.member.presenter;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.member.MemberIntent;
import com.syvavia.member.model.Member;
import com.syvavia.member.view.MemberView;
import com.syvavia.realm.GroupUserDBGetter;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MemberPresenter extends BasePresenter<MemberView, ActivityEvent> {
  private int pivot;
  /**
   * Last unfiltered list seen by filter; null until the first Realm emission arrives.
   */
  private List<GroupUserDB> memberList;

  private String queryText = "";

  private Function<RealmResults<GroupUserDB>, List<GroupUserDB>> copy =
      results -> RealmLogger.getInstance().copyFromRealm(results);
  private Function<List<GroupUserDB>, List<GroupUserDB>> filter =
      new Function<List<GroupUserDB>, List<GroupUserDB>>() {
        @Override
        public List<GroupUserDB> apply(List<GroupUserDB> groupUsers) {
          memberList = groupUsers;
          if (Strings.isNullOrEmpty(queryText)) {
            return memberList;
          }
          List<GroupUserDB> results = Lists.newArrayList();
          for (GroupUserDB user : memberList) {
            // Case-insensitive substring match on any of the four fields; containsIgnoreCase is
            // false for a null field. The query "ann" keeps a user whose first name is "Joanna".
            if (StringUtils.containsIgnoreCase(user.getFirstname(), queryText)
                || StringUtils.containsIgnoreCase(user.getLastname(), queryText)
                || StringUtils.containsIgnoreCase(user.getPosition(), queryText)
                || StringUtils.containsIgnoreCase(user.getEmail(), queryText)) {
              results.add(user);
            }
          }
          return results;
        }
      };

  public MemberPresenter(MemberView view, LifecycleProvider<ActivityEvent> lifeCycleProvider) {
    super(view, lifeCycleProvider);
  }

  /**
   * createList has to run before subscribeGroupUser, because each emission calls updateList, which
   * uses the collection that createList builds.
   */
  public void init() {
    getView().colorizeViews();
    getView().createList();
    subscribeGroupUser();
    loadGroupUser(0);
  }

  public void onScrolled(int position) {
    // Page boundary in steps of 15 items
    int newPivot = (position / 15) * 15;
    if (pivot != newPivot) {
      pivot = newPivot;
      loadGroupUser(position);
    }
  }

  public void onAddClicked() {
    String groupId = getGroupId();
    getView().addMember(groupId);
  }

  public void onQueryTextChange(String queryText) {
    // Stored before the null check, so the next Realm emission applies the new text even when no
    // list has arrived yet.
    this.queryText = queryText;
    if (memberList == null) {
      return;
    }
    Flowable.just(memberList)
        .map(filter)
        .firstOrError()
        .compose(SingleExtension.untilLifecycleEnd(getLifecycleProvider()))
        .subscribe(groupUserDBS -> getView().updateList(groupUserDBS));
  }

  private void loadGroupUser(int offset) {
    Member.get(getGroupId(), offset);
  }

  private void subscribeGroupUser() {
    String groupId = getGroupId();
    // Async query for this group's members in index order. Each change re-emits, is copied out of
    // Realm, filtered and shown until the lifecycle ends, with errors going to ErrorConsumer.
    GroupUserDBGetter.with()
        .gidEqualTo(groupId)
        .sortByIndex()
        .getAsync(RealmLogger.getInstance())
        .map(copy)
        .map(filter)
        .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
        .subscribe(results -> getView().updateList(results), new ErrorConsumer());
  }

  public String getGroupId() {
    return MemberIntent.getGroupId(getView().getUber().getIntent());
  }
}
