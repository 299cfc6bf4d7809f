/*
 * Writes a JSON array of cards into the local Realm database as a Completable source. Subscribing
 * starts one asynchronous transaction that creates or updates the cards, so subscribing twice
 * writes twice.
 */
package com.syvavia.card.data.datastore.local

import android.util.Log
import com.syvavia.App.RealmLogger
import com.syvavia.card.data.CardRealmHelper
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

        // Completes once the transaction has committed, or fails with what it threw.
        Realm.getInstance(RealmLogger.getConfig()).use { realm ->
            realm.executeTransactionAsync({
                // Runs on Realm's background thread with the transaction's own Realm instance,
                // passed as it, not the outer realm.
                CardRealmHelper.createOrUpdateAll(it, json)
                Log.e("AWK", "cards finish save data id = $id")
            }, { emitter.onComplete() }, { emitter.onError(it) })
        }
    }
}
