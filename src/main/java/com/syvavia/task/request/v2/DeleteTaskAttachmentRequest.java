package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class DeleteTaskAttachmentRequest {
    /** Answers the task that the server sends back unstored; Task.deleteAttachment stores it once its caller has heard. */
    public static SpiceRequest<Object> create(String taskId, String attachmentId) {
        return TaskRequests.plain(TaskRequestAction.DELETE_ATTACHMENT, Object.class, taskId, attachmentId);
    }
}
