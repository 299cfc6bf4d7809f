/*
 * Wraps one paged request. create holds the page and limit, and response sends them with the
 * sharing action, then wraps the returned JSON array in a SharingInGroupResult.
 */
package com.syvavia.Group.request

import com.syvavia.Models.SharingInGroupResult
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.GroupRequestAction
import io.reactivex.Single
import org.json.JSONArray

/** A page of the groups the user can share into. */
class GetGroupsForSharingInRequest private constructor(private val page: Int, private val limit: Int) {

    fun response(): Single<SharingInGroupResult> =
        RxEkoStream.send(GroupRequestAction.GET_FOR_SHARING_IN, page, limit)
            .map { SharingInGroupResult(it.result1.get() as JSONArray) }

    companion object {
        @JvmStatic
        fun create(page: Int, limit: Int) = GetGroupsForSharingInRequest(page, limit)
    }
}
