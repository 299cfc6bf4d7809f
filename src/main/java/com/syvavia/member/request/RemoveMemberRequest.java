/*
 * Sends the remove-user RPC, then deletes the local row and stores the group from the reply, in
 * one transaction.
 */
package com.syvavia.member.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.search.listener.MemberActionEventHandler;

import org.json.JSONObject;

/** Removes a user from a group, and the group's row of that user; the group the server answers is stored. */
public class RemoveMemberRequest extends MemberChangeRequest {

    private final String groupId;
    private final String userId;

    private RemoveMemberRequest(String groupId, String userId, MemberActionEventHandler handler) {
        // Group id and then user id become the RPC parameters.
        super(MemberRequestAction.REMOVE, handler, groupId, userId);
        this.groupId = groupId;
        this.userId = userId;
    }

    public static RemoveMemberRequest create(String groupId, String userId, MemberActionEventHandler handler) {
        return new RemoveMemberRequest(groupId, userId, handler);
    }

    @Override
    void store(RxRpcCallback.Result result) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            // The row is deleted whatever the reply holds; the reply must be a JSONObject, or the
            // cast throws inside the transaction.
            realm.where(GroupUserDB.class).equalTo("gid", groupId).equalTo("_id", userId).findAll().deleteAllFromRealm();
            Group.createOrUpdate(realm, (JSONObject) result.getResult1().get());
        });
    }
}
