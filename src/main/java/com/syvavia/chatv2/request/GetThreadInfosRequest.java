/*
 * Sends the group's GET_THREAD_INFOS call with group id, media kind key, skip and limit, in that
 * order. On reply it writes the group object and then each returned thread into Realm within one
 * executeTransaction call.
 */
package com.syvavia.chatv2.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.Thread;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches and stores a page of a group's threads with their media counts. */
public class GetThreadInfosRequest extends AbstractEkoSpiceRequest<Boolean> {

    private GetThreadInfosRequest() {
        super(GroupRequestAction.GET_THREAD_INFOS, Boolean.class);
    }

    public static GetThreadInfosRequest create(String groupId, MediaType mediaType, int skip, int limit) {
        GetThreadInfosRequest request = new GetThreadInfosRequest();
        request.params(groupId, mediaType.getApiKey(), skip, limit);
        return request;
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        // The reply must be one JSON object holding a group object and a threads array; a missing
        // key throws from getJSONObject or getJSONArray.
        JSONObject infos = (JSONObject) result.getResult1().get();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            realm.createOrUpdateObjectFromJson(GroupDB.class, infos.getJSONObject("group"));
            JSONArray threads = infos.getJSONArray("threads");
            for (int i = 0; i < threads.length(); i++) {
                Thread.createOrUpdate(realm, threads.getJSONObject(i));
            }
        });
        return true;
    }
}
