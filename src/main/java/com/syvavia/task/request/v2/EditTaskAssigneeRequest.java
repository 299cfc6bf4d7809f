/*
 * Sends a task's assignee change as a JSON object made from the differentiator, after the task id,
 * and stores the task the server returns.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;
import com.syvavia.task.model.ArrayListStringDifferentiator;
public class EditTaskAssigneeRequest {
    public static SpiceRequest<Boolean> create(String taskId, ArrayListStringDifferentiator differentiator) {
        return TaskRequests.storing(TaskRequestAction.EDIT_ASSIGNEES, taskId, TaskRequests.json(differentiator));
    }
}
