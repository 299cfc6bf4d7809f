/*
 * Wraps user.getSettingUnreadCount: onResult stores the reply's passwordExpiration flag in
 * preferences and passes the result on unchanged.
 */
package com.syvavia.Settings

import com.syvavia.Stream.requests.RPCAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.network.request.ResultRequest
import org.json.JSONObject

/** Asks which settings need the user's attention; keeps whether the password has expired. */
class SettingUnreadCountRequest private constructor() : ResultRequest(RPCAction.fromAction("user.getSettingUnreadCount")) {

    override fun onResult(result: RxRpcCallback.Result): RxRpcCallback.Result {
        val answer = result.result1.orNull() as? JSONObject
        // A missing or non-object result, or a reply without the key, stores false and clears a
        // previously stored true.
        EkoSharedPreferences.getPasswordExpiration().set(answer?.optBoolean("passwordExpiration") ?: false)
        return result
    }

    companion object {
        fun create() = SettingUnreadCountRequest()
    }
}
