/*
 * Builds the request that sets the status of one subtask within a task through
 * TaskRequests.storing.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class ChangeSubTaskStatusRequest {
    public static SpiceRequest<Boolean> create(String taskId, String subTaskId, String status) {
        return TaskRequests.storing(TaskRequestAction.CHANGE_SUBTASK_STATUS, taskId, subTaskId, status);
    }
}
