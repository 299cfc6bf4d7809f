/*
 * Fetches a page of tasks by show and sort type, sent as their enum names, and stores them; the
 * page size is to - from + 1, so from 0 to 29 expects 30.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.syvavia.task.model.v2.TaskShowType;
import com.syvavia.task.model.v2.TaskSortType;
import com.octo.android.robospice.request.SpiceRequest;

public class GetTasksRequest {
    public static SpiceRequest<Boolean> create(TaskShowType showType, TaskSortType sort, boolean isMyTask, long from, long to) {
        return TaskRequests.storingList(TaskRequestAction.GET_LIST, to - from + 1, showType.name(), sort.name(), isMyTask, from, to);
    }
}
