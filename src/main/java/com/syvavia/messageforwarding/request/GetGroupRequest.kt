/*
 * An RPC request that fetches a group by id. In one Realm transaction it writes the group and each
 * entry of its threads array to the local database, then passes the unchanged result on. create()
 * uses the group id as the cache key.
 */
package com.syvavia.messageforwarding.request

import com.syvavia.App.RealmLogger
import com.syvavia.Models.Group
import com.syvavia.Models.Thread
import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.network.request.ResultRequest
import org.json.JSONArray
import org.json.JSONObject

/** Fetches a group and stores it with its threads. */
class GetGroupRequest private constructor() : ResultRequest(GroupRequestAction.GET_BY_ID) {

    override fun onResult(result: RxRpcCallback.Result): RxRpcCallback.Result {
        // A missing result, or one that is not a JSON object, is returned with nothing stored.
        val group = result.result1.orNull() as? JSONObject ?: return result
        val realm = RealmLogger.getInstance()
        realm.executeTransaction { r ->
            Group.createOrUpdate(r, group)
            // A group with no threads array stores no threads.
            val threads = group.optJSONArray("threads") ?: JSONArray()
            for (i in 0 until threads.length()) {
                Thread.createOrUpdate(r, threads.getJSONObject(i))
            }
        }
        RealmLogger.close(realm)
        return result
    }

    companion object {
        fun create(groupId: String) = GetGroupRequest().cacheKey(groupId)
    }
}
