/*
 * Sends the change-role RPC, then sets the requested role on the stored member rows in one Realm
 * transaction.
 */
package com.syvavia.member.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.search.listener.MemberActionEventHandler;

/** Gives a member of a group another role ("moderator", "member"); the group's row of that user takes it. */
public class ChangeMemberTypeRequest extends MemberChangeRequest {

    private final String groupId;
    private final String userId;
    private final String type;

    private ChangeMemberTypeRequest(String groupId, String userId, String type, MemberActionEventHandler handler) {
        // RPC parameters are the group id, user id and type, in that order.
        super(MemberRequestAction.CHANGE_MEMBER_TYPE, handler, groupId, userId, type);
        this.groupId = groupId;
        this.userId = userId;
        this.type = type;
    }

    public static ChangeMemberTypeRequest create(String groupId, String userId, String type, MemberActionEventHandler handler) {
        return new ChangeMemberTypeRequest(groupId, userId, type, handler);
    }

    @Override
    void store(RxRpcCallback.Result result) {
        // The reply content is unused; rows take the type string exactly as the caller passed it,
        // including its case.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            // Updates every matching row; if none is stored, nothing changes locally.
            for (GroupUserDB row : realm.where(GroupUserDB.class).equalTo("gid", groupId).equalTo("_id", userId).findAll()) {
                row.setRole(type);
            }
        });
    }
}
