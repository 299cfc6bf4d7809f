/*
 * View side of the colleague search; its presenter feeds it the group id and the query.
 */
package com.syvavia.member.view;

import com.syvavia.perform.common.model.Uber;

public interface SearchContactView {
    void setGroupId(String groupId);

    void setQuery(String query);

    Uber getUber();
}
