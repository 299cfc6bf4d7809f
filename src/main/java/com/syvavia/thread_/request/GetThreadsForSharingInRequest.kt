/*
 * create builds a request for one page. response sends the group id, page and limit, then wraps
 * the result array in SharingInThreadResult.
 */
package com.syvavia.thread_.request

import com.syvavia.Models.SharingInThreadResult
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.ThreadRequestAction
import io.reactivex.Single
import org.json.JSONArray

/** A page of a group's threads the user can share into. */
class GetThreadsForSharingInRequest private constructor(private val groupId: String, private val page: Int, private val limit: Int) {

    fun response(): Single<SharingInThreadResult> =
        RxEkoStream.send(ThreadRequestAction.GET_FOR_SHARING_IN, groupId, page, limit)
            .map { SharingInThreadResult(it.result1.get() as JSONArray) }

    companion object {
        @JvmStatic
        fun create(groupId: String, page: Int, limit: Int) = GetThreadsForSharingInRequest(groupId, page, limit)
    }
}
