/*
 * Removes one checklist item, given as task id then item id, and stores the task the server sends
 * back, if any.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class DeleteCheckListItemRequest {
    public static SpiceRequest<Boolean> create(String taskId, String itemId) {
        return TaskRequests.storing(TaskRequestAction.DELETE_CHECKLIST_ITEM, taskId, itemId);
    }
}
