/*
 * Holds one message JSON and stores it through Message.createOrUpdate when RealmUtil runs the
 * transaction with its Realm.
 */
package com.syvavia.data.group.datastore.remote

import com.syvavia.Models.Message
import com.syvavia.eko.Utils.RealmUtil
import io.realm.Realm
import org.json.JSONObject

/** Stores one message the server sent. */
class MessageTransaction(private val message: JSONObject) : RealmUtil.BetterTransaction {
    override fun execute(realm: Realm) {
        Message.createOrUpdate(realm, message)
    }
}
