/*
 * Sends a group query with types, offset, limit, sort and archived flag, then writes each returned
 * group into Realm in one transaction and reports true.
 */
package com.syvavia.chatroom.model.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import org.json.JSONArray;

import java.util.Arrays;

/** Asks the server for a page of the user's groups of the given types and stores them. */
public class NewGroupQueryRequest extends AbstractEkoSpiceRequest<Boolean> {

    private NewGroupQueryRequest() {
        super(GroupRequestAction.QUERY, Boolean.class);
    }

    public static NewGroupQueryRequest create(String[] types, long offset, long limit, SortBy sortBy, boolean archived) {
        NewGroupQueryRequest request = new NewGroupQueryRequest();
        // The types go as a single JSON array parameter and the sort as its enum name, e.g.
        // "LAST_ACTIVITY".
        request.params(new JSONArray(Arrays.asList(types)), offset, limit, sortBy.name(), archived);
        return request;
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        JSONArray groups = (JSONArray) result.getResult1().get();
        // createOrUpdateObjectFromJson updates a group already stored under the same primary key
        // rather than adding a second copy.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            for (int i = 0; i < groups.length(); i++) {
                realm.createOrUpdateObjectFromJson(GroupDB.class, groups.getJSONObject(i));
            }
        });
        return true;
    }
}
