/*
 * Builds the paged card-search RPC request through a builder. The setters collect the query, the
 * skip count and optional filter entries, and build passes them to params in that order.
 */
package com.syvavia.card.request;

import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.card.model.SearchCardResult;
import com.syvavia.search.request.SearchRequest;

import java.util.HashMap;
import java.util.Map;

/** Cards whose text holds the query, optionally of one group, archived or not, and without one card. */
public class SearchCardRequest extends SearchRequest<SearchCardResult> {

    private SearchCardRequest() {
        super(RPCAction.fromAction("v0/card.search"), SearchCardResult.class);
    }

    public static class Builder {
        private String query;
        /**
         * Stays 0 when setSkip is never called.
         */
        private int skip;
        /**
         * Holds only the keys whose setter was called, so with no filter setters the map goes out
         * empty; calling a setter twice keeps the last value.
         */
        private final Map<String, Object> filter = new HashMap<>();

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSkip(int skip) {
            this.skip = skip;
            return this;
        }

        public Builder setGroupId(String groupId) {
            filter.put("groupId", groupId);
            return this;
        }

        public Builder setIsArchived(boolean isArchived) {
            filter.put("isArchived", isArchived);
            return this;
        }

        public Builder setExcludeCardId(String excludeCardId) {
            filter.put("excludeCardId", excludeCardId);
            return this;
        }

        public SearchCardRequest build() {
            return (SearchCardRequest) new SearchCardRequest().params(query, page(skip), filter);
        }
    }
}
