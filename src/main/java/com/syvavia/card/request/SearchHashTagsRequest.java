/*
 * Builds the paged RPC request for the hashtag search of cards; create is the only way to get one,
 * and it passes the query and page as its parameters.
 */
package com.syvavia.card.request;

import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.card.model.SearchCardResult;
import com.syvavia.search.request.SearchRequest;

/** Cards whose text holds the query as a hashtag. */
public class SearchHashTagsRequest extends SearchRequest<SearchCardResult> {

    private SearchHashTagsRequest() {
        super(RPCAction.fromAction("v0/card.searchHashTags"), SearchCardResult.class);
    }

    public static SearchHashTagsRequest create(String query, int skip) {
        return (SearchHashTagsRequest) new SearchHashTagsRequest().params(query, page(skip));
    }
}
