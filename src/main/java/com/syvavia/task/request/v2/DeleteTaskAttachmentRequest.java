package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class DeleteTaskAttachmentRequest {
    public static SpiceRequest<Boolean> create(String taskId, String attachmentId) {
        return TaskRequests.storing(TaskRequestAction.DELETE_ATTACHMENT, taskId, attachmentId);
    }
}
