/*
 * Builds a search for messages across all chats, with parameters query and page(skip).
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.search.model.SearchMessageResult;

/** Messages whose text holds the query. */
public class SearchMessageRequest extends SearchRequest<SearchMessageResult> {

    private SearchMessageRequest() {
        super(SearchRequestAction.MESSAGE, SearchMessageResult.class);
    }

    public static SearchMessageRequest create(String query, int skip) {
        // The cast is needed because params returns the base request type.
        return (SearchMessageRequest) new SearchMessageRequest().params(query, page(skip));
    }
}
