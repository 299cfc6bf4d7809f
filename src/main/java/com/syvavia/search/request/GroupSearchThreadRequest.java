/*
 * Builds a search for threads inside one group, with parameters query, page(skip) and group id.
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.search.model.SearchMessageResult;

/** Threads of one group whose name holds the query. */
public class GroupSearchThreadRequest extends SearchRequest<SearchMessageResult> {

    private GroupSearchThreadRequest() {
        super(SearchRequestAction.GROUP_THREAD, SearchMessageResult.class);
    }

    public static GroupSearchThreadRequest create(String query, int skip, String groupId) {
        // Example: skip 40 with a page size of 20 asks for the third page.
        return (GroupSearchThreadRequest) new GroupSearchThreadRequest().params(query, page(skip), groupId);
    }
}
