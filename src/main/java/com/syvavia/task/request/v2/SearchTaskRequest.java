/*
 * Searches tasks by a query string and stores what is answered through the shared storing path.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class SearchTaskRequest {
    public static SpiceRequest<Boolean> create(String query) {
        return TaskRequests.storing(TaskRequestAction.SEARCH, query);
    }
}
