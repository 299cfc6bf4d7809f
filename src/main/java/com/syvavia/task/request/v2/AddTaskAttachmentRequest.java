/*
 * Builds the request that adds an attachment URL to a task through TaskRequests.storing.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class AddTaskAttachmentRequest {
    public static SpiceRequest<Boolean> create(String taskId, String url) {
        return TaskRequests.storing(TaskRequestAction.ADD_ATTACHMENT, taskId, url);
    }
}
