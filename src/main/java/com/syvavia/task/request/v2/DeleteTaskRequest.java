/*
 * Deletes a task; because Result.class is the asked type, the whole RPC result is emitted instead
 * of its first value, and nothing is stored.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.octo.android.robospice.request.SpiceRequest;

public class DeleteTaskRequest {
    public static SpiceRequest<RxRpcCallback.Result> create(String taskId) {
        return TaskRequests.plain(TaskRequestAction.DELETE, RxRpcCallback.Result.class, taskId);
    }
}
