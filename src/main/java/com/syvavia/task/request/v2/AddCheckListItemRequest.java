/*
 * Builds the request that adds a checklist item to a task through TaskRequests.storing.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class AddCheckListItemRequest {
    public static SpiceRequest<Boolean> create(String taskId, String item) {
        return TaskRequests.storing(TaskRequestAction.ADD_CHECKLIST_ITEM, taskId, item);
    }
}
