/*
 * Builds a search for colleagues across the network, with parameters query and page(skip), read
 * into SearchNetworkContactsResult.
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.search.model.SearchNetworkContactsResult;

/** Colleagues of the network whose name or email holds the query. */
public class SearchNetworkContactsRequest extends SearchRequest<SearchNetworkContactsResult> {

    private SearchNetworkContactsRequest() {
        super(UserRequestAction.SEARCH_NETWORK_CONTACTS, SearchNetworkContactsResult.class);
    }

    public static SearchNetworkContactsRequest create(String query, int skip) {
        // Example: skip 20 asks for results 21 to 40.
        return (SearchNetworkContactsRequest) new SearchNetworkContactsRequest().params(query, page(skip));
    }
}
