/*
 * Sends group actions to the server and writes each reply into Realm inside a transaction opened
 * from RealmLogger.getConfig(). leave, getUser, addUser and removeUser return streams, so nothing
 * is sent until the caller subscribes. archive, unarchive and updateNotification go through store,
 * which subscribes at once on the io scheduler and only logs failures through ErrorConsumer.
 * getGeneralTopicUnreadCount reads Realm only and makes no server call. The member calls use
 * EkoSpiceExecutor and return RxJava 1 observables, while the other calls use RxEkoStream.
 */
package com.syvavia.recents.model;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadType;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.common.rx.NoAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.member.request.MemberRequestAction;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.rx.ErrorConsumer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The recents list's group actions: each is sent to the server, and what it answers is stored. */
public class Group {

    /** Leaves the group; it stays stored as a group the user is no longer part of. */
    public static Completable leave(String gid) {
        // The own user id comes from shared preferences, and the Realm write sits inside
        // flatMapCompletable, so a failed send leaves the stored group as it was.
        return RxEkoStream.INSTANCE.send(GroupRequestAction.LEAVE, gid, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .flatMapCompletable(result -> Completable.fromAction(() -> RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
                    GroupDB group = realm.where(GroupDB.class).equalTo("_id", gid).findFirst();
                    // A group that is not stored yet is not created here, which keeps a leave from
                    // inserting a bare group.
                    if (group != null) {
                        // Realm's createOrUpdateObjectFromJson updates only the keys present in
                        // the JSON, so every field except isPartOfGroup keeps its stored value.
                        realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject().put("_id", gid).put("isPartOfGroup", false));
                    }
                })));
    }

    /**
     * Fire-and-forget: the caller gets no result, and the group the server answers replaces the
     * stored one through save.
     */
    public static void archive(String gid) {
        store(GroupRequestAction.ARCHIVE, gid);
    }

    public static void unarchive(String gid) {
        store(GroupRequestAction.UNARCHIVE, gid);
    }

    /**
     * The level goes to the server as the second parameter, after the group id.
     */
    public static void updateNotification(String gid, String level) {
        store(GroupRequestAction.SET_NOTIFICATION_SETTING, gid, level);
    }

    /** The unread messages of the group's general discussion; 0 without one. */
    public static int getGeneralTopicUnreadCount(String gid) {
        // try-with-resources closes the Realm instance, and only a primitive count leaves the
        // block.
        try (Realm realm = RealmLogger.getInstance()) {
            ThreadDB general = realm.where(ThreadDB.class).equalTo("gid", gid)
                    .equalTo("type", ThreadType.GENERAL_DISCUSSION.getTypeName()).findFirst();
            // The unread record shares its _id with the general thread. For example, no general
            // thread gives 0, and a thread with no unread record also gives 0.
            ThreadUnreadDB unread = general == null ? null : realm.where(ThreadUnreadDB.class).equalTo("_id", general.get_id()).findFirst();
            return unread == null ? 0 : unread.getUnreadCount();
        }
    }

    /**
     * The parameters are passed to send in the order given.
     */
    private static void store(RPCAction action, Object... params) {
        RxEkoStream.INSTANCE.send(action, params)
                .flatMapCompletable(Group::save)
                .subscribeOn(Schedulers.io())
                .subscribe(new NoAction(), new ErrorConsumer());
    }

    private static Completable save(RxRpcCallback.Result result) {
        return Completable.fromAction(() -> {
            // An absent result becomes null, which fails the instanceof check, so nothing is
            // written.
            Object group = result.getResult1().orNull();
            if (group instanceof JSONObject) {
                RealmUtil.executeTransaction(RealmLogger.getConfig(),
                        realm -> com.syvavia.Models.Group.createOrUpdate(realm, (JSONObject) group));
            }
        });
    }

    /** The group's members from the server; they become the group's stored users. */
    public static Single<List<UserDB>> getUser(String gid) {
        return RxEkoStream.INSTANCE.send(GroupRequestAction.GET_MEMBERS, gid).map(result -> {
            // The reply must be a JSONObject with a "data" array; a failed cast or a JSONException
            // fails the Single instead of emitting.
            JSONArray users = ((JSONObject) result.getResult1().get()).getJSONArray("data");
            // The list is filled inside the transaction lambda, so it is created outside the
            // lambda and returned after the transaction ends.
            List<UserDB> members = new ArrayList<>();
            RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
                // The group is written with only its _id and the members array; db is the managed
                // group that results.
                GroupDB group = com.syvavia.Models.Group.createOrUpdate(realm, new JSONObject().put("_id", gid).put("users", users)).db;
                // copyFromRealm detaches the users so the list stays usable after the transaction
                // closes.
                members.addAll(realm.copyFromRealm(group.getUsers()));
            });
            return members;
        });
    }

    /** Adds the user to the group; the member the server answers joins the group's stored users. */
    public static rx.Observable<UserDB> addUser(String gid, String uid) {
        return EkoSpiceExecutor.INSTANCE.execute(MemberRequestAction.ADD.toRequest().params(gid, uid)).map(result -> {
            // A one-element array carries the user out of the transaction lambda.
            UserDB[] added = new UserDB[1];
            RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
                UserDB user = User.createOrUpdate(realm, (JSONObject) result.getResult1().get()).db;
                GroupDB group = realm.where(GroupDB.class).equalTo("_id", gid).findFirst();
                // The user is added only when the group is stored and uid is not already among its
                // users, so repeated adds create no duplicates.
                if (group != null && group.getUsers().where().equalTo("_id", uid).findFirst() == null) {
                    group.getUsers().add(user);
                }
                // The detached copy is returned even when the group was not stored.
                added[0] = realm.copyFromRealm(user);
            });
            return added[0];
        });
    }

    /** Removes the user from the group; the group the server answers is stored. */
    public static rx.Observable<UserDB> removeUser(String gid, String uid) {
        return EkoSpiceExecutor.INSTANCE.execute(MemberRequestAction.REMOVE.toRequest().params(gid, uid)).map(result -> {
            UserDB[] removed = new UserDB[1];
            RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
                // The group from the reply is stored first, then the user is looked up locally by
                // uid; the result is null if that user is not stored.
                com.syvavia.Models.Group.createOrUpdate(realm, (JSONObject) result.getResult1().get());
                UserDB user = realm.where(UserDB.class).equalTo("_id", uid).findFirst();
                removed[0] = user == null ? null : realm.copyFromRealm(user);
            });
            return removed[0];
        });
    }
}
