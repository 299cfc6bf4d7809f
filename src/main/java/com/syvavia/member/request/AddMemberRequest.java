/*
 * Sends the add-user RPC. On reply, one Realm transaction replaces the group's member row and
 * links the user into the group's user list if the user is absent.
 */
package com.syvavia.member.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.Models.User;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.search.listener.MemberActionEventHandler;

import org.json.JSONObject;

/** Adds a user to a group; the server answers the new member, stored as the group's last row and among its users. */
public class AddMemberRequest extends MemberChangeRequest {

    private final String groupId;

    private AddMemberRequest(String groupId, String userId, MemberActionEventHandler handler) {
        // Group id and then user id become the RPC parameters.
        super(MemberRequestAction.ADD, handler, groupId, userId);
        this.groupId = groupId;
    }

    public static AddMemberRequest create(String groupId, String userId, MemberActionEventHandler handler) {
        return new AddMemberRequest(groupId, userId, handler);
    }

    @Override
    void store(RxRpcCallback.Result result) {
        // The reply's first result is the member JSON; if _id is missing, getString throws and the
        // request fails.
        JSONObject member = (JSONObject) result.getResult1().get();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            // Removing any existing rows for this group and user before inserting leaves exactly
            // one row for the pair.
            realm.where(GroupUserDB.class).equalTo("gid", groupId).equalTo("_id", member.getString("_id"))
                    .findAll().deleteAllFromRealm();
            realm.insert(EkoGsonProvider.get().fromJson(member.toString(), GroupUserDB.class));
            GroupDB group = realm.where(GroupDB.class).equalTo("_id", groupId).findFirst();
            // Skipped when the group is not stored; the _id check stops a repeated add from
            // duplicating the user in the list.
            if (group != null && group.getUsers().where().equalTo("_id", member.getString("_id")).findFirst() == null) {
                group.getUsers().add(User.createOrUpdate(realm, member).db);
            }
        });
    }
}
