/*
 * Builds a search for members of one group, read into SearchNetworkContactsGroupResult.
 */
package com.syvavia.search.request;

import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.search.model.SearchNetworkContactsGroupResult;

/** Members of one group whose name or email holds the query. */
public class SearchNetworkContactsGroupRequest extends SearchRequest<SearchNetworkContactsGroupResult> {

    private SearchNetworkContactsGroupRequest() {
        super(UserRequestAction.SEARCH_CONTACT_BY_GROUP_ID, SearchNetworkContactsGroupResult.class);
    }

    public static SearchNetworkContactsGroupRequest create(String query, int skip, String groupId) {
        // Unlike the group message and thread searches, the group id comes before the page map
        // here.
        return (SearchNetworkContactsGroupRequest) new SearchNetworkContactsGroupRequest().params(query, groupId, page(skip));
    }
}
