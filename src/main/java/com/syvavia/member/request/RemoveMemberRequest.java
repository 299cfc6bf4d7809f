package com.syvavia.member.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.search.listener.MemberActionEventHandler;

/** Removes a user from a group, and the group's row of that user. */
public class RemoveMemberRequest extends MemberChangeRequest {

    private final String groupId;
    private final String userId;

    private RemoveMemberRequest(String groupId, String userId, MemberActionEventHandler handler) {
        super(MemberRequestAction.REMOVE, handler, groupId, userId);
        this.groupId = groupId;
        this.userId = userId;
    }

    public static RemoveMemberRequest create(String groupId, String userId, MemberActionEventHandler handler) {
        return new RemoveMemberRequest(groupId, userId, handler);
    }

    @Override
    void store(RxRpcCallback.Result result) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm ->
                realm.where(GroupUserDB.class).equalTo("gid", groupId).equalTo("_id", userId).findAll().deleteAllFromRealm());
    }
}
