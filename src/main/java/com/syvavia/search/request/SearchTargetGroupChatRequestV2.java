/*
 * Builds a search request for the TARGET_GROUP_CHAT_V2 action whose answers are read as
 * SearchMessageResult. create fills in the query and the value page derives from skip.
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.search.model.SearchMessageResult;

/** Groups to forward messages to whose name holds the query. */
public class SearchTargetGroupChatRequestV2 extends SearchRequest<SearchMessageResult> {

    private SearchTargetGroupChatRequestV2() {
        super(SearchRequestAction.TARGET_GROUP_CHAT_V2, SearchMessageResult.class);
    }

    public static SearchTargetGroupChatRequestV2 create(String query, int skip) {
        // The cast assumes params returns the request it was called on; any other object would
        // throw ClassCastException here.
        return (SearchTargetGroupChatRequestV2) new SearchTargetGroupChatRequestV2().params(query, page(skip));
    }
}
