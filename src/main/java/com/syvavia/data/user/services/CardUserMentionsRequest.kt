/*
 * Parses the card mention RPC answer as a JSON array and stores each element directly as a UserDB
 * with createOrUpdateObjectFromJson, not through User.createOrUpdate. All elements are written in
 * one transaction, and the method returns unmanaged copies.
 */
package com.syvavia.data.user.services

import com.syvavia.App.RealmLogger
import com.syvavia.Models.UserDB
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.network.request.AbstractEkoSpiceRequest
import io.realm.Realm
import org.json.JSONArray

/** Users to mention whose name starts with the keyword, among those the options allow. */
class CardUserMentionsRequest : AbstractEkoSpiceRequest<Array<UserDB>>(RPCAction.fromAction("v0/card.mentionUsers"), Array<UserDB>::class.java) {
    override fun onResult(result: RxRpcCallback.Result): Array<UserDB> {
        val users = result.result1.get() as JSONArray
        val realm = Realm.getInstance(RealmLogger.getConfig())
        return try {
            realm.beginTransaction()
            val stored = (0 until users.length()).map { realm.createOrUpdateObjectFromJson(UserDB::class.java, users.getJSONObject(it)) }
            realm.commitTransaction()
            realm.copyFromRealm(stored).toTypedArray()
        } finally {
            // Closing in finally releases the Realm even when the cast, the parsing or the write
            // throws; in that case the commit is skipped.
            realm.close()
        }
    }
}
