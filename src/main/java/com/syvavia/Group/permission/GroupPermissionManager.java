package com.syvavia.Group.permission;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;

import rx.Observable;

/** What the signed-in user may do in a group, from the stored group. */
public class GroupPermissionManager {

    private final String groupId;

    private GroupPermissionManager(String groupId) {
        this.groupId = groupId;
    }

    public static GroupPermissionManager checkSingle(String groupId) {
        return new GroupPermissionManager(groupId);
    }

    /** Only a member can leave. */
    public Observable<Boolean> canLeaveGroup() {
        return Observable.fromCallable(() -> RealmLogger.getInstance().where(GroupDB.class)
                .equalTo("_id", groupId).equalTo("isPartOfGroup", true).count() > 0);
    }
}
