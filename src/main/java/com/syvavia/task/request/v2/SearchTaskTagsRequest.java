/*
 * Searches labels by keyword and stores each label the server answers, always emitting true.
 */
package com.syvavia.task.request.v2;

import com.syvavia.Stream.requests.TaskRequestAction;
import com.octo.android.robospice.request.SpiceRequest;

public class SearchTaskTagsRequest {
    public static SpiceRequest<Boolean> create(String keyword) {
        return TaskRequests.storingTags(TaskRequestAction.SEARCH_TAGS, keyword);
    }
}
