/*
 * Sends a new task as a JSON object built from its parameter, followed by the two flags, and
 * stores the task that is answered.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.task.model.v2.Task2Parameter;
import com.octo.android.robospice.request.SpiceRequest;

public class CreateTaskRequest {
    public static SpiceRequest<Boolean> create(Task2Parameter parameter, boolean sendLate, boolean hasTime) {
        return TaskRequests.storing(TaskRequestAction.CREATE, TaskRequests.json(parameter), sendLate, hasTime);
    }
}
