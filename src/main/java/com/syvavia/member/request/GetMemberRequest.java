/*
 * Asks the server for one page of group members with a skip and a limit of 15. It writes each
 * returned user as a group row tagged with the group id and an absolute index, all in one Realm
 * transaction. The Boolean result only reports that storing finished.
 */
package com.syvavia.member.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Fetches a page of a group's members from offset and stores them in order as the group's rows. */
public class GetMemberRequest extends AbstractEkoSpiceRequest<Boolean> {

    private static final int PAGE_SIZE = 15;

    private final String groupId;
    private final int offset;

    private GetMemberRequest(String groupId, int offset) {
        super(GroupRequestAction.GET_MEMBERS, Boolean.class);
        this.groupId = groupId;
        this.offset = offset;
        Map<String, Object> page = new HashMap<>();
        page.put("skip", offset);
        page.put("limit", PAGE_SIZE);
        // Parameters are the group id and then a map holding skip and limit.
        params(groupId, page);
    }

    public static GetMemberRequest create(String groupId, int offset) {
        return new GetMemberRequest(groupId, offset);
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) throws Exception {
        // Expects an object whose data key holds an array; otherwise getJSONArray throws and the
        // request fails.
        JSONArray users = ((JSONObject) result.getResult1().get()).getJSONArray("data");
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            for (int i = 0; i < users.length(); i++) {
                // put changes the response element in place; for example, offset 30 and i 2 give
                // index 32, so pages keep one overall order.
                JSONObject user = users.getJSONObject(i).put("gid", groupId).put("index", offset + i);
                // Deleting the user's old rows in this group first means refetching a page does
                // not duplicate them.
                realm.where(GroupUserDB.class).equalTo("gid", groupId).equalTo("_id", user.getString("_id"))
                        .findAll().deleteAllFromRealm();
                realm.insert(EkoGsonProvider.get().fromJson(user.toString(), GroupUserDB.class));
            }
        });
        // Rows not in this page are left as they are.
        return true;
    }
}
