package com.syvavia.App;

import com.syvavia.Models.Commendation;
import com.syvavia.Models.CommendationDB;

import io.realm.Realm;

import java.util.ArrayList;

/** The signed-in account's own state. */
public class AccountManager {

  private static final AccountManager INSTANCE = new AccountManager();

  public static AccountManager getInstance() {
    return INSTANCE;
  }

  /** Marks every unread commendation read; runs inside the caller's transaction. */
  public void markCommendationsAsRead(Realm realm) {
    for (CommendationDB commendation : new ArrayList<>(Commendation.unreads(realm))) {
      commendation.setRead(true);
    }
  }
}
