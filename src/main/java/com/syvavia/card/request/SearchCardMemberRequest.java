/*
 * Builds the paged RPC request that searches one card's members; the private constructor fixes the
 * action and result type, so create is the only way to get one.
 */
package com.syvavia.card.request;

import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.search.model.SearchNetworkContactsResult;
import com.syvavia.search.request.SearchRequest;

/** Members of a card whose name or email holds the query. */
public class SearchCardMemberRequest extends SearchRequest<SearchNetworkContactsResult> {

    private SearchCardMemberRequest() {
        super(RPCAction.fromAction("v0/card.searchMember"), SearchNetworkContactsResult.class);
    }

    public static SearchCardMemberRequest create(String cardId, String query, int skip) {
        // The cast holds only if params returns the request it was called on.
        return (SearchCardMemberRequest) new SearchCardMemberRequest().params(cardId, query, page(skip));
    }
}
