/*
 * Turns a stored card activity that adds or removes mentioned users into display data. call builds
 * a chain on the io scheduler in which user ids become UserDB lists, and those lists become
 * comma-joined names with an overflow phrase. The result is zipped with the acting user, and a
 * subclass's beautify builds the final CardActivityData.
 */
package com.syvavia.card.model.log.mention;

import com.syvavia.App.Eko;
import com.syvavia.Models.RealmString;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.card.data.realm.CardActivityDB;
import com.syvavia.card.model.CardActivityData;
import com.syvavia.eko.R;
import com.syvavia.realm.UserDBGetter;
import com.google.common.collect.Lists;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

abstract class MentionUsersActionStrategy implements Func1<CardActivityDB, Observable<CardActivityData>> {
  /**
   * Cap on how many names are written out before the rest are folded into a count.
   */
  private static final int MAX_USER_COUNT = 4;

  @Override public Observable<CardActivityData> call(CardActivityDB mentionUsersAction) {
    return Observable.just(mentionUsersAction)
        .subscribeOn(Schedulers.io())
        .map(toMentionUsersData())
        .map(insertUserNames())
        .zipWith(getActor(mentionUsersAction.getUserId()), beautify(mentionUsersAction));
  }

  private Func1<CardActivityDB, MentionUsersData> toMentionUsersData() {
    return new Func1<CardActivityDB, MentionUsersData>() {
      @Override public MentionUsersData call(CardActivityDB mentionUsersAction) {
        final String[] addUserIds = toIdArray(mentionUsersAction.getAddUserIds());
        final String[] removeUserIds = toIdArray(mentionUsersAction.getRemoveUserIds());

        // An empty id array skips the database lookup and yields an empty list.
        List<UserDB> addedUsers = addUserIds.length == 0 ? new ArrayList<UserDB>() : UserDBGetter.with()._idIn(addUserIds).get();
        List<UserDB> removedUsers = removeUserIds.length == 0 ? new ArrayList<UserDB>() : UserDBGetter.with()._idIn(removeUserIds).get();

        return new MentionUsersData(
            addedUsers, mentionUsersAction.getAddUserCount(),
            removedUsers, mentionUsersAction.getRemoveUserCount()
        );
      }
    };
  }

  private Func1<MentionUsersData, MentionUsersData> insertUserNames() {
    return new Func1<MentionUsersData, MentionUsersData>() {
      @Override public MentionUsersData call(MentionUsersData data) {
        // Names are set only for a non-empty list; otherwise the name field is left unset.
        if (data.getAddedUsers() != null && data.getAddedUsers().size() > 0) {
          data.setAddedUserNames(
              getUserNames(data.getAddedUsers(), data.getAddUserCount()));
        }

        if (data.getRemovedUsers() != null && data.getRemovedUsers().size() > 0) {
          data.setRemovedUserNames(
              getUserNames(data.getRemovedUsers(), data.getRemoveUserCount()));
        }
        return data;
      }
    };
  }

  private String getUserNames(List<UserDB> users, int userCount) {
    // Lists at most 4 names, and no more than the users stored. For a count of 6, four names are
    // joined by ", " and the phrase adds 2 more. For a count of 3 the result is "A, B, C".
    int loop = Math.min(userCount <= MAX_USER_COUNT ? userCount : MAX_USER_COUNT, users.size());
    String names = "";

    for (int i = 0; i < loop; i++) {
      if (i != loop - 1) {
        names = names + User.fullName(users.get(i)) + ", ";
      } else {
        names = names + User.fullName(users.get(i));
      }
    }

    // The extra count comes from the reported count, not from the users found: a count of 6 with
    // only 2 users stored gives "A, B" followed by 2 more, and a count of 3 with 2 stored gives
    // just "A, B".
    int moreUserCount = userCount > MAX_USER_COUNT ? userCount - MAX_USER_COUNT : 0;
    if (moreUserCount > 0) {
      names = Eko.get().getString(R.string.card_activity_action_more_user_phrase,
          names, String.valueOf(moreUserCount));
    }

    return names;
  }

  private Observable<UserDB> getActor(String userId) {
    return Observable.just(UserDBGetter.with()._idEqualTo(userId).get());
  }

  /**
   * Copies each RealmString value into a plain array for the _idIn lookup.
   */
  private String[] toIdArray(RealmList<RealmString> realmIds) {
    ArrayList<String> list = Lists.newArrayList();
    for (RealmString id : realmIds) {
      list.add(id.getValue());
    }
    return list.toArray(new String[list.size()]);
  }

  /**
   * Receives the original action alongside the zipped names and actor.
   */
  protected abstract Func2<MentionUsersData, UserDB, CardActivityData> beautify(CardActivityDB mentionUsersAction);
}
