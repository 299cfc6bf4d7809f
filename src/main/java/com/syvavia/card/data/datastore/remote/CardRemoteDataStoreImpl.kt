/*
 * Implements the remote card store over two transports. Card lookups run as RoboSpice requests
 * whose RxJava 1 observables are bridged to RxJava 2 Flowables. Archive actions go through
 * RxEkoStream, and the value in result1 is cast to a JSONArray. Pinning delegates to
 * Cards.updateFavouriteRemote and keeps only its first emission.
 */
package com.syvavia.card.data.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.CardRequestAction
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.model.ArchiveAllCardsParam
import com.syvavia.card.model.ArchiveCardsParam
import com.syvavia.card.model.cardquery.CardQueryOption
import com.syvavia.card.request.kotlin.GetCardByIdRequest
import com.syvavia.card.request.kotlin.GetCardsRequest
import com.google.gson.JsonObject
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

class CardRemoteDataStoreImpl : CardRemoteDataStore {

    /**
     * Passes on every value the request emits, not just the first.
     */
    override fun getById(id: String): Flowable<JSONObject> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(GetCardByIdRequest().params(id)))
    }

    override fun getAll(cardQueryOption: CardQueryOption): Flowable<JSONArray> {
        val params = JsonObject()
        params.addProperty("filter", cardQueryOption.filter)
        params.addProperty("sort", cardQueryOption.sort)
        params.addProperty("skip", cardQueryOption.skip)
        params.addProperty("limit", cardQueryOption.limit)
        params.addProperty("isArchived", cardQueryOption.isArchived)

        // groupId is added only when non-null, so the request leaves that key out instead of
        // sending it.
        if (cardQueryOption.groupId != null) {
            params.addProperty("groupId", cardQueryOption.groupId)
        }

        // For example, filter "all", skip 20 and isArchived false give
        // filter_all_skip_20_isArchived_false. Queries that agree on these three fields share one
        // cache key, whatever their sort, limit or groupId.
        val cacheKey = String.format(
            "filter_%s_skip_%s_isArchived_%s",
            cardQueryOption.filter,
            cardQueryOption.skip,
            cardQueryOption.isArchived
        )

        // The request carries the cache key and a 3000 ms duration.
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(
                GetCardsRequest().params(params)
                    .duration(3000L)
                    .cacheKey(cacheKey)
            ))
    }

    /**
     * If result1 does not hold a JSONArray, the cast throws inside map and the Single errors with
     * ClassCastException.
     */
    override fun archiveCards(cardIds: Array<out String>, archive: Boolean): Single<JSONArray> {
        return RxEkoStream.send(CardRequestAction.ARCHIVE_CARDS, ArchiveCardsParam(cardIds, archive))
            .map { it.result1.get() as JSONArray }
    }

    override fun archiveAllCards(excludeIds: Array<out String>, archive: Boolean): Single<JSONArray> {
        return RxEkoStream.send(CardRequestAction.ARCHIVE_ALL_CARDS, ArchiveAllCardsParam(excludeIds, archive))
            .map { it.result1.get() as JSONArray }
    }

    /**
     * An empty favourite stream makes this Single fail with NoSuchElementException.
     */
    override fun pinCard(cardId: String, favourite: Boolean): Single<Boolean> {
        return Cards.updateFavouriteRemote(cardId, favourite).firstOrError()
    }
}
