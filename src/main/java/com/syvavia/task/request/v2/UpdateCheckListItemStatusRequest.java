/*
 * Sets one checklist item's checked state, sending task id, item id and flag in that order, and
 * stores the task that is answered.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class UpdateCheckListItemStatusRequest {
    public static SpiceRequest<Boolean> create(String taskId, String itemId, boolean checked) {
        return TaskRequests.storing(TaskRequestAction.UPDATE_CHECKLIST_ITEM_STATUS, taskId, itemId, checked);
    }
}
