/*
 * Asks for one task's unread log count and emits the first result as an Integer, storing nothing.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class TaskLogUnreadCountRequest {
    public static SpiceRequest<Integer> create(String taskId) {
        return TaskRequests.plain(TaskRequestAction.LOG_UNREAD_COUNT, Integer.class, taskId);
    }
}
