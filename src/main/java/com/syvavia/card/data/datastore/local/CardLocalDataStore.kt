/*
 * Saves card JSON locally through a Completable running SaveCardsOnSubscribe; its timestamp is
 * fixed when saveAll is called, not at subscription.
 */
package com.syvavia.card.data.datastore.local

import io.reactivex.Completable
import org.json.JSONArray

interface CardLocalDataStore {
    fun saveAll(json: JSONArray): Completable
}

class CardLocalDataStoreImpl : CardLocalDataStore {
    override fun saveAll(json: JSONArray): Completable = Completable.create(SaveCardsOnSubscribe(System.currentTimeMillis(), json))
}
