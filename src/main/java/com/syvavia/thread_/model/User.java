package com.syvavia.thread_.model;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.UserDB;
import com.syvavia.realm.UserDBGetter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/** Users as the thread screens read them from the local store. */
public class User {

    public static Flowable<List<UserDB>> getContactUsers(String[] userIds) {
        return UserDBGetter.with()._idIn(userIds).getAsync(RealmLogger.getInstance()).map(users -> new ArrayList<>(users));
    }

    public static Single<List<UserDB>> getGroupUsers(GroupDB group) {
        return Single.fromCallable(() -> group == null || group.getUsers() == null
                ? new ArrayList<>() : new ArrayList<>(RealmLogger.getInstance().copyFromRealm(group.getUsers())));
    }
}
