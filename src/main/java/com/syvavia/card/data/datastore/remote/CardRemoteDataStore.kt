/*
 * Declares the remote card operations, each returning an RxJava stream of server JSON or a success
 * flag.
 */
package com.syvavia.card.data.datastore.remote

import com.syvavia.card.model.cardquery.CardQueryOption
import com.syvavia.data.UniqueRemoteDataStore
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONArray

interface CardRemoteDataStore : UniqueRemoteDataStore {
    fun getAll(cardQueryOption: CardQueryOption): Flowable<JSONArray>
    fun archiveCards(cardIds: Array<out String>, archive: Boolean): Single<JSONArray>
    /**
     * Archives or unarchives every card except excludeIds, answering with a JSON array.
     */
    fun archiveAllCards(excludeIds: Array<out String>, archive: Boolean): Single<JSONArray>
    fun pinCard(cardId: String, favourite: Boolean): Single<Boolean>
}
