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

/** Stores a pushed component. */
class UpdateComponentTransaction(private val componentDB: ComponentDB) : RealmUtil.BetterTransaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(componentDB)
    }
}
