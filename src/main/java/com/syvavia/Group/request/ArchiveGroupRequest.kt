/*
 * Builds an archive or unarchive request for a group. create picks the action from the flag and
 * passes the group id as the parameter. onResult stores the returned group in a Realm transaction
 * and then passes the result on unchanged.
 */
package com.syvavia.Group.request

import com.syvavia.App.RealmLogger
import com.syvavia.Models.Group
import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.network.request.AbstractEkoSpiceRequest
import org.json.JSONObject

/** Archives (or unarchives) a group; the group the server answers is stored. */
class ArchiveGroupRequest private constructor(archive: Boolean) : AbstractEkoSpiceRequest<RxRpcCallback.Result>(
    if (archive) GroupRequestAction.ARCHIVE else GroupRequestAction.UNARCHIVE, RxRpcCallback.Result::class.java) {

    override fun onResult(result: RxRpcCallback.Result): RxRpcCallback.Result {
        val group = result.result1.orNull()
        // A result whose first value is not a JSON object is passed on with nothing stored.
        if (group is JSONObject) {
            RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm -> Group.createOrUpdate(realm, group) }
        }
        return result
    }

    companion object {
        fun create(groupId: String, archive: Boolean) = ArchiveGroupRequest(archive).params(groupId)
    }
}
