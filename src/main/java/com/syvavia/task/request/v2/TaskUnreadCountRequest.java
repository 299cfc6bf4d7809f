/*
 * Asks for the unread task count, with no parameters, and emits it as an Integer without storing
 * anything.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class TaskUnreadCountRequest {
    public static SpiceRequest<Integer> create() {
        return TaskRequests.plain(TaskRequestAction.GET_UNREAD_COUNT, Integer.class);
    }
}
