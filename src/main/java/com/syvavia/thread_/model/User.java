/*
 * Reads users from the Realm store and refreshes one user from the server. getContactUsers and
 * getGroupUsers only read what is already stored. queryForUpdate first writes the server's JSON in
 * a transaction, then reads the row back on a separate Realm, so its result reflects the write it
 * just committed.
 */
package com.syvavia.thread_.model;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.UserDB;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.UserDBGetter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.realm.Realm;

/** Users as the thread screens read them from the local store. */
public class User {

    /**
     * Emits the stored users whose _id is among userIds, copied into a plain ArrayList for each
     * result the async query delivers.
     */
    public static Flowable<List<UserDB>> getContactUsers(String[] userIds) {
        return UserDBGetter.with()._idIn(userIds).getAsync(RealmLogger.getInstance()).map(users -> new ArrayList<>(users));
    }

    /** Fetches the user from the server and stores it; emits the stored user (a detached copy), then completes. */
    public static rx.Observable<UserDB> queryForUpdate(String userId) {
        return EkoSpiceExecutor.INSTANCE.execute(UserRequestAction.GET_BY_ID.toRequest().params(userId))
                .map(result -> {
                    RealmUtil.executeTransaction(RealmLogger.getConfig(),
                            realm -> com.syvavia.Models.User.createOrUpdate(realm, (JSONObject) result.getResult1().get()));
                    // This Realm is opened after the transaction has committed, so the query sees
                    // the new row. The copy outlives the Realm closed here. If no user is stored
                    // under userId, null is passed on.
                    try (Realm realm = RealmLogger.getInstance()) {
                        UserDB user = realm.where(UserDB.class).equalTo("_id", userId).findFirst();
                        return user != null ? realm.copyFromRealm(user) : null;
                    }
                });
    }

    public static Single<List<UserDB>> getGroupUsers(GroupDB group) {
        // Returns an empty list for a null group or a group without users; otherwise it returns
        // detached copies, so the list stays usable after the Realm is closed in finally.
        return Single.fromCallable(() -> {
            if (group == null || group.getUsers() == null) {
                return new ArrayList<UserDB>();
            }
            Realm realm = RealmLogger.getInstance();
            try {
                return new ArrayList<UserDB>(realm.copyFromRealm(group.getUsers()));
            } finally {
                realm.close();
            }
        });
    }
}
