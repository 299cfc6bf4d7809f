/*
 * create() is the only way to get an instance, because the constructor is private. It fills the
 * params from a ThreadDB's _id, gid, name and archived values, and the request runs under
 * ThreadRequestAction.SYNC. When the reply arrives, onResult treats the first result as a JSON
 * object. It upserts that object with Thread.createOrUpdate inside a transaction on
 * RealmLogger.getConfig(), then reports true.
 */
package com.syvavia.Models.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Thread;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends a topic's name and archived state to the server and stores the topic it answers with. */
public class ThreadSyncRequest extends AbstractEkoSpiceRequest<Boolean> {

    private ThreadSyncRequest() {
        super(ThreadRequestAction.SYNC, Boolean.class);
    }

    public static ThreadSyncRequest create(ThreadDB db) {
        ThreadSyncRequest request = new ThreadSyncRequest();
        try {
            request.params(new JSONObject().put("_id", db.get_id()).put("gid", db.getGid()).put("name", db.getName())
                    .put("archived", db.isArchived()));
        } catch (JSONException e) {
            // Rethrown unchecked so callers of create() need no throws clause.
            throw new IllegalArgumentException(e);
        }
        return request;
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        JSONObject thread = (JSONObject) result.getResult1().get();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> Thread.createOrUpdate(realm, thread));
        return true;
    }
}
