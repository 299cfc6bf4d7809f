/*
 * Builds the status subtitle for a group's other member. track watches the group on the Realm
 * worker scheduler, and on each emission re-reads the group and its first non-self user. It
 * formats that user as online, last seen at a time, or empty, and drops consecutive repeats. The
 * latest string is kept in lastSeen for getLastSeen.
 */
package com.syvavia.thread_;

import android.content.Context;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.domain.group.single.GroupGetThreadSafeUC;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.DateFormatter;
import com.syvavia.eko.Utils.RealmWorkerScheduler;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.realm.UserDBGetter;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

public class UserTracker {

  /**
   * Subscription, disposal and lookups all run on this one worker, because Realm objects are bound
   * to the thread that read them.
   */
  private static final Scheduler REALM_WORKER_SCHEDULER = RealmWorkerScheduler.INSTANCE.rx2();

  private final Context context;

  private String lastSeen = "";

  public UserTracker(Context context) {
    this.context = context;
  }

  public Flowable<String> track(String gid) {
    return new GroupGetThreadSafeUC()
        .execute(REALM_WORKER_SCHEDULER, gid)
        .subscribeOn(REALM_WORKER_SCHEDULER)
        .unsubscribeOn(REALM_WORKER_SCHEDULER)
        .map(groupDB -> getLastSeen(groupDB.get_id()))
        .distinctUntilChanged();
  }

  public String getLastSeen() {
    return lastSeen;
  }

  /**
   * Returns "" for an unknown group. If no other user exists, it returns the previous value
   * unchanged.
   */
  private String getLastSeen(String gid) {
    GroupDB groupDB = GroupDBGetter.with()._idEqualTo(gid).get();
    if (groupDB == null) {
      return "";
    }
    UserDB notSelf = User.getFirstNotSelf(groupDB.getUsers());
    if (notSelf != null) {
      setLastSeen(notSelf.get_id());
    }
    return lastSeen;
  }

  private void setLastSeen(String uid) {
    UserDB userDB = UserDBGetter.with()._idEqualTo(uid).get();
    boolean online = userDB.isOnline();
    long lastActivity = userDB.getLastActivity();
    CharSequence lastSeenTime = DateFormatter.getFormattedLastSeen(context, lastActivity);
    String onlineLabel = context.getString(R.string.general_is_online);
    String recentLabel = context.getString(R.string.general_last_seen, lastSeenTime);
    // Example: an online user gives the online label, an offline user with lastActivity 0 gives
    // "", and any other offline user gives "last seen" with the formatted time.
    lastSeen = !online ? lastActivity > 0 ? recentLabel : "" : onlineLabel;
  }

}
