/*
 * Builds a search for groups and threads across all chats, with parameters query and page(skip).
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.search.model.SearchMessageResult;

/** Groups and threads whose name holds the query. */
public class SearchChatRequest extends SearchRequest<SearchMessageResult> {

    private SearchChatRequest() {
        super(SearchRequestAction.CHAT, SearchMessageResult.class);
    }

    public static SearchChatRequest create(String query, int skip) {
        // Example: skip 0 asks for the first 20 results.
        return (SearchChatRequest) new SearchChatRequest().params(query, page(skip));
    }
}
