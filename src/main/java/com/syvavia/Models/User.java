package com.syvavia.Models;

import org.json.JSONObject;

import com.syvavia.App.RealmLogger;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

import io.realm.Realm;
import io.realm.RealmList;

/** A user of the network as stored locally. */
public class User {

    public static final UserDB ERROR = new UserDB();

    public final UserDB db;

    public User(UserDB db) {
        this.db = db;
    }

    public String fullName() {
        return fullName(db);
    }

    public static String fullName(UserDB user) {
        String first = user.getFirstname() != null ? user.getFirstname() : "";
        String last = user.getLastname() != null ? user.getLastname() : "";
        return (first + " " + last).trim();
    }

    /** Stores the user JSON (keys it lacks keep their stored values); null stores nothing. */
    public static User createOrUpdate(Realm realm, JSONObject json) {
        return json == null ? null : new User(realm.createOrUpdateObjectFromJson(UserDB.class, json));
    }

    /** The first member that is not the signed-in user, or null. */
    public static UserDB getFirstNotSelf(RealmList<UserDB> users) {
        String me = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
        for (UserDB user : users) {
            if (!me.equals(user.get_id())) {
                return user;
            }
        }
        return null;
    }

    /** The stored user (a detached copy), fetched from the server first when not stored yet. */
    public static rx.Observable<UserDB> getContact(String userId) {
        return rx.Observable.defer(() -> {
            Realm realm = RealmLogger.getInstance();
            try {
                UserDB user = realm.where(UserDB.class).equalTo("_id", userId).findFirst();
                return user != null ? rx.Observable.just(realm.copyFromRealm(user))
                        : com.syvavia.thread_.model.User.queryForUpdate(userId);
            } finally {
                realm.close();
            }
        });
    }
}
