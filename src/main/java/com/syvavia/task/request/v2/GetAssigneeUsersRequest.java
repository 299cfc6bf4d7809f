package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class GetAssigneeUsersRequest {
    public static SpiceRequest<Boolean> create(String taskId) {
        return TaskRequests.storing(TaskRequestAction.GET_ASSIGNEES, taskId);
    }
}
