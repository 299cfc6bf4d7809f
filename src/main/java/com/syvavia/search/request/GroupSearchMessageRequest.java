/*
 * Builds a search for messages inside one group. The parameters are the query, the page map from
 * page(skip), and the group id, in that order.
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.search.model.SearchMessageResult;

/** Messages of one group whose text holds the query. */
public class GroupSearchMessageRequest extends SearchRequest<SearchMessageResult> {

    private GroupSearchMessageRequest() {
        super(SearchRequestAction.GROUP_MESSAGE, SearchMessageResult.class);
    }

    public static GroupSearchMessageRequest create(String query, int skip, String groupId) {
        // The cast is needed because params returns the base request type.
        return (GroupSearchMessageRequest) new GroupSearchMessageRequest().params(query, page(skip), groupId);
    }
}
