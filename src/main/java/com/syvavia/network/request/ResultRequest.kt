package com.syvavia.network.request

import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.App.RealmLogger
import com.syvavia.Models.User
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.eko.Utils.RealmUtil
import org.json.JSONObject

/** A request whose answer is the RPC result itself. */
open class ResultRequest(action: RPCAction) : AbstractEkoSpiceRequest<RxRpcCallback.Result>(action, RxRpcCallback.Result::class.java) {
    override fun onResult(result: RxRpcCallback.Result): RxRpcCallback.Result = result
}

/** Updates the signed-in user with the given fields. */
class UserUpdateRequest private constructor() : ResultRequest(UserRequestAction.UPDATE) {
    override fun params(vararg params: Any?): UserUpdateRequest = apply { super.params(*params) }

    /** The answer is the updated user; it is stored so that screens reading the local user see it. */
    override fun onResult(result: RxRpcCallback.Result): RxRpcCallback.Result = result.also {
        (it.result1.orNull() as? JSONObject)?.let { json ->
            RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm -> User.createOrUpdate(realm, json) }
        }
    }

    companion object {
        fun create() = UserUpdateRequest()
    }
}

/** Sets a group's notification level; cached per group and level. */
class GroupSetNotificationSettingsRequest private constructor() : ResultRequest(GroupRequestAction.SET_NOTIFICATION_SETTING) {
    companion object {
        fun create(groupId: String, level: Any) = GroupSetNotificationSettingsRequest().cacheKey("$groupId:$level")
    }
}
