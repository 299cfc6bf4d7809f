/*
 * Builds a paged search for groups the user can share into: create stores the terms, skip and
 * limit, and response sends them with the search-for-sharing action.
 */
package com.syvavia.Group.request

import com.syvavia.Models.SharingInGroupSearchResult
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.GroupRequestAction
import io.reactivex.Single
import org.json.JSONArray

/** The groups the user can share into whose name holds the terms. */
class SearchGroupsForSharingInRequest private constructor(private val terms: String, private val skip: Int, private val limit: Int) {

    /**
     * Wraps the reply's first result, which must be a JSONArray or the cast throws
     * ClassCastException and the Single fails.
     */
    fun response(): Single<SharingInGroupSearchResult> =
        RxEkoStream.send(GroupRequestAction.SEARCH_FOR_SHARING_IN, terms, skip, limit)
            .map { SharingInGroupSearchResult(it.result1.get() as JSONArray) }

    companion object {
        @JvmStatic
        fun create(terms: String, skip: Int, limit: Int) = SearchGroupsForSharingInRequest(terms, skip, limit)
    }
}
