package com.syvavia.network.s.consumer.card

import com.syvavia.card.data.CardRealmHelper
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.eko.Utils.RealmUtil
import io.realm.Realm
import org.json.JSONObject

/** Writes a pushed card over the stored one. */
class UpdateCardTransaction(private val result: JSONObject) : RealmUtil.BetterTransaction {
    override fun execute(realm: Realm) {
        CardRealmHelper.createOrUpdate(realm, result)
    }
}

/** Stores a pushed component, unless this device still has a change of it to send. */
class UpdateComponentTransaction(private val componentDB: ComponentDB) : RealmUtil.BetterTransaction {
    override fun execute(realm: Realm) {
        if (!CardRealmHelper.hasLocalChange(realm, componentDB._id)) realm.copyToRealmOrUpdate(componentDB)
    }
}
