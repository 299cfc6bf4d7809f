/*
 * Sends a group's GET_THREADS call with the group id and the option object as parameters, and on
 * reply stores each returned thread through Thread.createOrUpdate in one transaction call.
 */
package com.syvavia.chatv2.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Thread;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.chatv2.model.ThreadOptionParameter;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import org.json.JSONArray;

/** Asks the server for a page of a group's threads and stores them. */
public class GetThreadsRequest extends AbstractEkoSpiceRequest<Boolean> {

    private GetThreadsRequest() {
        super(GroupRequestAction.GET_THREADS, Boolean.class);
    }

    public static GetThreadsRequest create(String groupId, ThreadOptionParameter options) {
        GetThreadsRequest request = new GetThreadsRequest();
        request.params(groupId, options);
        return request;
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        // The first result must be a JSON array of thread objects, or this cast fails; an empty
        // array stores nothing and still reports true.
        JSONArray threads = (JSONArray) result.getResult1().get();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            for (int i = 0; i < threads.length(); i++) {
                Thread.createOrUpdate(realm, threads.getJSONObject(i));
            }
        });
        return true;
    }
}
