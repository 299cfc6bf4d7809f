/*
 * Fetches a page of a task's comments older than a given time, writes them as messages in one
 * transaction, and reports whether paging should stop.
 */
package com.syvavia.task.request.v2;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;

import io.realm.Realm;

import org.json.JSONArray;

public class GetTaskCommentRequest {
    /** Stores the comment messages before createdAt; true when the page came back short. */
    public static SpiceRequest<Boolean> create(String taskId, long createdAt, int limit) {
        return new AbstractEkoSpiceRequest<Boolean>(TaskRequestAction.GET_COMMENTS, Boolean.class) {
            @Override
            public Boolean onResult(RxRpcCallback.Result result) {
                JSONArray comments = (JSONArray) result.getResult1().get();
                try (Realm realm = RealmLogger.getInstance()) {
                    realm.executeTransaction(r -> r.createOrUpdateAllFromJson(MessageDB.class, comments));
                }
                // A short page ends paging: with limit 20 and 7 comments back this gives true,
                // while exactly 20 gives false even if none remain.
                return comments.length() < limit;
            }
        }.params(taskId, createdAt, limit);
    }
}
