package com.syvavia.card.data.datastore.local

import android.util.Log
import com.syvavia.App.RealmLogger
import com.syvavia.card.data.CardRealmHelper
import com.syvavia.eko.Utils.RealmUtil
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.realm.Realm
import org.json.JSONArray

internal class SaveCardsOnSubscribe(
    private val id: Long,
    private val json: JSONArray
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        Log.e("AWK", "cards start save data id = $id")

        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), object : RealmUtil.BetterTransaction {
            override fun execute(realm: Realm) {
                // Creates new cards or updates existing ones from the JSON array.
                CardRealmHelper.createOrUpdateAll(realm, json)
                Log.e("AWK", "cards finish save data id = $id")
                // Signalled from inside the transaction body, after every card in the array has
                // been written.
                emitter.onComplete()
            }
        })
    }
}
