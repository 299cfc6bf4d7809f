/*
 * Parses the RPC answer as a JSON array of users, writes each one through User.createOrUpdate in a
 * single transaction, and returns unmanaged copies.
 */
package com.syvavia.data.user.requests

import com.syvavia.App.RealmLogger
import com.syvavia.Models.User
import com.syvavia.Models.UserDB
import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.network.request.AbstractEkoSpiceRequest
import io.realm.Realm
import org.json.JSONArray

/** The group's users whose name starts with the query, stored and returned detached. */
class UserMentionsRequest : AbstractEkoSpiceRequest<Array<UserDB>>(UserRequestAction.GET_MENTIONS, Array<UserDB>::class.java) {
    override fun onResult(result: RxRpcCallback.Result): Array<UserDB> {
        val users = result.result1.get() as JSONArray
        val realm = Realm.getInstance(RealmLogger.getConfig())
        return try {
            realm.beginTransaction()
            val stored = (0 until users.length()).map { User.createOrUpdate(realm, users.getJSONObject(it)).db }
            realm.commitTransaction()
            // The copies are taken before the finally block closes the Realm, because managed
            // objects can't be read after close. An empty array gives an empty result.
            realm.copyFromRealm(stored).toTypedArray()
        } finally {
            realm.close()
        }
    }
}
