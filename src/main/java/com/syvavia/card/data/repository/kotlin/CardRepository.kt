/*
 * Each call asks the remote store first and then writes the answer locally, so results arrive only
 * after the local write. getAll, fetch and archive save server JSON through the local store.
 * archiveAll and pin update local data through ArchiveAllCardsAction and Cards instead.
 */
package com.syvavia.card.data.repository.kotlin

import com.syvavia.card.data.datastore.local.ArchiveAllCardsAction
import com.syvavia.card.data.datastore.local.CardLocalDataStore
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.data.datastore.remote.CardRemoteDataStore
import com.syvavia.card.model.cardquery.CardQueryOption
import io.reactivex.Completable
import io.reactivex.Flowable
import org.json.JSONArray

/** Cards from the server, stored locally before their ids are handed on in the server's order. */
class CardRepository(private val local: CardLocalDataStore, private val remote: CardRemoteDataStore) {
    /**
     * concatMapSingle saves one page at a time and emits its ids in server order; a failed save
     * ends the stream.
     */
    fun getAll(option: CardQueryOption): Flowable<List<String>> =
        remote.getAll(option).concatMapSingle { json -> local.saveAll(json).toSingle { ids(json) } }

    /**
     * Only the first response is used; if the source completes without one, NoSuchElementException
     * ends the call.
     */
    fun fetch(cardId: String): Completable =
        remote.getById(cardId).firstOrError().flatMapCompletable { local.saveAll(JSONArray().put(it)) }

    fun archive(cardIds: Array<out String>, archive: Boolean): Completable =
        remote.archiveCards(cardIds, archive).flatMapCompletable { local.saveAll(it) }

    fun archiveAll(excludeIds: Array<String>, archive: Boolean): Completable =
        remote.archiveAllCards(excludeIds, archive).flatMapCompletable { Completable.fromAction(ArchiveAllCardsAction(archive, excludeIds)) }

    fun pin(cardId: String, favourite: Boolean): Completable =
        remote.pinCard(cardId, favourite).flatMapCompletable { Completable.fromAction { Cards.updateFavouriteLocal(cardId, favourite) } }

    private fun ids(json: JSONArray) = (0 until json.length()).map { json.getJSONObject(it).getString("_id") }
}
