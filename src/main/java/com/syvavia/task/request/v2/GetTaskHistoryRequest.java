/*
 * Fetches a range of a task's log entries, writes them in one transaction, and reports whether the
 * range came back short.
 */
package com.syvavia.task.request.v2;

import com.syvavia.App.RealmLogger;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.syvavia.task.model.v2.TaskMetaDB;
import com.octo.android.robospice.request.SpiceRequest;

import io.realm.Realm;

import org.json.JSONArray;

public class GetTaskHistoryRequest {
    /** Stores the log entries from..to; true when fewer came back than asked for. */
    public static SpiceRequest<Boolean> create(String taskId, long from, long to) {
        return new AbstractEkoSpiceRequest<Boolean>(TaskRequestAction.GET_HISTORY, Boolean.class) {
            @Override
            public Boolean onResult(RxRpcCallback.Result result) {
                JSONArray logs = (JSONArray) result.getResult1().get();
                try (Realm realm = RealmLogger.getInstance()) {
                    realm.executeTransaction(r -> r.createOrUpdateAllFromJson(TaskMetaDB.class, logs));
                }
                // The range is inclusive: from 0 to 19 expects 20 entries, so 12 back gives true
                // and 20 back gives false.
                return logs.length() < to - from + 1;
            }
        }.params(taskId, from, to);
    }
}
