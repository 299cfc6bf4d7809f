/*
 * Builds a search for groups to forward messages to, with parameters query and page(skip).
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.search.model.SearchMessageResult;

/** Groups to forward messages to whose name holds the query. */
public class SearchTargetGroupChatRequest extends SearchRequest<SearchMessageResult> {

    private SearchTargetGroupChatRequest() {
        super(SearchRequestAction.TARGET_GROUP_CHAT, SearchMessageResult.class);
    }

    public static SearchTargetGroupChatRequest create(String query, int skip) {
        // The cast is needed because params returns the base request type.
        return (SearchTargetGroupChatRequest) new SearchTargetGroupChatRequest().params(query, page(skip));
    }
}
