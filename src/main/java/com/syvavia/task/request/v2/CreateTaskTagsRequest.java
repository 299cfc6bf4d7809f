/*
 * Asks the server to create a label from the given text and stores the label or labels it answers.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class CreateTaskTagsRequest {
    public static SpiceRequest<Boolean> create(String label) {
        return TaskRequests.storingTags(TaskRequestAction.CREATE_TAG, label);
    }
}
