/*
 * Replaces the stored assignees of one task with the server's answer inside a single Realm
 * transaction, and emits true only once that transaction commits.
 */
package com.syvavia.task.request.v2;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.syvavia.task.model.v2.TaskAssignee;
import com.octo.android.robospice.request.SpiceRequest;

import io.realm.Realm;

import org.json.JSONArray;

/** Fetches a task's assignees (user JSON with assignee state) and stores each as a task assignee; earlier ones no longer answered are marked deleted. */
public class GetAssigneeUsersRequest {
    public static SpiceRequest<Boolean> create(String taskId) {
        return new AbstractEkoSpiceRequest<Boolean>(TaskRequestAction.GET_ASSIGNEES, Boolean.class) {
            @Override
            public Boolean onResult(RxRpcCallback.Result result) throws Exception {
                // The first result must be a JSON array; any other type throws here, before the
                // store is touched.
                JSONArray users = (JSONArray) result.getResult1().get();
                try (Realm realm = RealmLogger.getInstance()) {
                    realm.beginTransaction();
                    try {
                        // Marking comes before storing, so the answer is applied over the marks,
                        // and an assignee missing from the answer keeps its mark.
                        for (TaskAssigneeDB old : realm.where(TaskAssigneeDB.class).equalTo("taskId", taskId).findAll()) old.setDeleted(true);
                        TaskAssignee.createOrUpdateTaskAssignees(EkoGsonProvider.get(), taskId, users);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        realm.cancelTransaction();
                        throw e;
                    }
                }
                return Boolean.TRUE;
            }
        }.params(taskId);
    }
}
