package com.syvavia.data.group.request

import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.data.request.RpcRequest
import org.json.JSONArray

/** The user's groups of the given types, with paging and filter options. */
class GroupQueryRequest : RpcRequest<JSONArray>(GroupRequestAction.QUERY, JSONArray::class.java) {

    fun params(types: Array<String>, options: Map<String, Int>) = params(JSONArray(types.asList()), options)
}
