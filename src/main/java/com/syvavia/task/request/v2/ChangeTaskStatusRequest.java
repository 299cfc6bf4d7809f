/*
 * Builds the request that sets a task's status through TaskRequests.storing.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class ChangeTaskStatusRequest {
    public static SpiceRequest<Boolean> create(String taskId, String status) {
        return TaskRequests.storing(TaskRequestAction.CHANGE_STATUS, taskId, status);
    }
}
