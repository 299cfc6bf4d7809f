/*
 * Builds the COMPLETE task request from a task id and a proof string, and stores whatever task the
 * server answers.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class CompleteTaskRequest {
    public static SpiceRequest<Boolean> create(String taskId, String proof) {
        return TaskRequests.storing(TaskRequestAction.COMPLETE, taskId, proof);
    }
}
