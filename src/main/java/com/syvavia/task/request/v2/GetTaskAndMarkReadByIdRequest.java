/*
 * Fetches one task by id, passing the mark-all-log-read flag along, and stores the task that is
 * answered.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class GetTaskAndMarkReadByIdRequest {
    public static SpiceRequest<Boolean> create(String taskId, boolean markAllLogAsRead) {
        return TaskRequests.storing(TaskRequestAction.GET, taskId, markAllLogAsRead);
    }
}
