/*
 * Turns an activity entry about member changes into display text, building on the mention-users
 * base class. describe runs the base class's call on a fresh instance, and beautify supplies the
 * function that formats what the base class gathered. The actor is shown by full name when a user
 * record exists and by raw user id otherwise. Added and removed name strings each produce one
 * line, joined by a newline.
 */
package com.syvavia.card.model.log.mention;

import com.syvavia.App.Eko;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.card.data.realm.CardActivityDB;
import com.syvavia.card.model.CardActivityData;
import com.syvavia.eko.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/** A log entry of members added or removed, as "Ann added Bob" (and "Ann removed Cy"). */
public class CardMembersActionStrategy extends MentionUsersActionStrategy {

  /**
   * Each call builds a new strategy instance and returns the RxJava 1 Observable that the base
   * class's call produces.
   */
  public static Observable<CardActivityData> describe(CardActivityDB entry) {
    return new CardMembersActionStrategy().call(entry);
  }

  @Override
  protected Func2<MentionUsersData, UserDB, CardActivityData> beautify(CardActivityDB mentionUsersAction) {
    return (data, actor) -> {
      String name = actor != null ? User.fullName(actor) : mentionUsersAction.getUserId();
      List<String> lines = new ArrayList<>();
      if (data.getAddedUserNames() != null) lines.add(Eko.get().getString(R.string.card_activity_added, name, data.getAddedUserNames()));
      if (data.getRemovedUserNames() != null) lines.add(Eko.get().getString(R.string.card_activity_removed, name, data.getRemovedUserNames()));
      // A line appears only for each name string that is set, so an entry with neither set
      // produces no lines.
      return new CardActivityData(android.text.TextUtils.join("\n", lines));
    };
  }
}
