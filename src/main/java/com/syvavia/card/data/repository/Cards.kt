/*
 * Gathers card operations in one singleton. Remote calls build RoboSpice requests and bridge their
 * RxJava 1 observables to RxJava 2. Local edits go through CardDBGetter's query builder, and reads
 * watch Realm directly. A change made both remotely and locally needs two separate calls, because
 * each update has a Remote and a Local method. The unread badge count lives in shared preferences:
 * it is either reloaded from the server or moved by one when a card's read state flips.
 */
package com.syvavia.card.data.repository

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.App.RealmLogger
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.CardStatus
import com.syvavia.card.model.ComponentData
import com.syvavia.card.model.CreateCardDataParam
import com.syvavia.card.model.CreateCardOptionParam
import com.syvavia.card.model.UpdateComponentDataParam
import com.syvavia.card.request.AddCardRequest
import com.syvavia.card.request.CreateCardRequest
import com.syvavia.card.request.DeleteCardRequest
import com.syvavia.card.request.GetCardAndMarkReadRequest
import com.syvavia.card.request.GetCardByIdsRequest
import com.syvavia.card.request.GetCardRequest
import com.syvavia.card.request.GetCardUnreadCountLegacyUC
import com.syvavia.card.request.IsCardLockRequest
import com.syvavia.card.request.LockCardRequest
import com.syvavia.card.request.MarkCardCommentReadRequest
import com.syvavia.card.request.MarkCardReadRequest
import com.syvavia.card.request.SetCardDueDateRequest
import com.syvavia.card.request.SetCardPriorityRequest
import com.syvavia.card.request.SetCardStatusRequest
import com.syvavia.card.request.SetFavouriteRequest
import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.notification.BadgesSingleton
import com.syvavia.realm.CardDBGetter
import com.syvavia.rx.ErrorConsumer
import com.octo.android.robospice.retry.DefaultRetryPolicy
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Action

object Cards {

    /**
     * Readable anywhere, but only this object can reassign it.
     */
    var NO_CARD_ID = "NO_ID"
        private set

    /**
     * A CardDB whose get_id always returns the fixed id CARD_PROXY, whatever else it holds.
     */
    val PROXY: CardDB = object : CardDB() {
        override fun get_id(): String {
            return "CARD_PROXY"
        }
    }

    /**
     * RoboSpice retry policy allowing one retry after 2500 ms; the multiplier of 1 keeps the delay
     * unchanged. The same instance is shared by fetchAndMarkRead and markRead.
     */
    private val cardsRetryPolicy = DefaultRetryPolicy(1, 2500, 1f)

    /**
     * Wraps the component id, type and data into an UpdateComponentDataParam and sends it for the
     * given card. first() keeps only the first reply.
     */
    fun remoteAdd(cardId: String, componentId: String, type: String, componentData: ComponentData): Flowable<Boolean> {
        val params = createComponentData(componentId, type, componentData)
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(AddCardRequest.create(cardId, params))
            .first())
    }

    fun createToThread(dataParam: CreateCardDataParam, optionParam: CreateCardOptionParam): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(CreateCardRequest.create(dataParam, optionParam))
            .first())
    }

    fun lock(cardId: String): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(LockCardRequest.create(cardId))
            .first())
    }

    fun isLocked(cardId: String): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(IsCardLockRequest.create(cardId))
            .first())
    }

    /**
     * Like the other RoboSpice calls here that use first(), this errors if the request finishes
     * without emitting.
     */
    fun remoteDelete(cardId: String): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(DeleteCardRequest.create(cardId))
            .first())
    }

    fun markCommentRead(cardId: String): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(MarkCardCommentReadRequest.create(cardId))
            .first())
    }

    /**
     * Realm's asFlowable emits again whenever the matching results change. Empty results are
     * filtered out, so nothing is emitted until a card with this id is stored. After that, each
     * change yields the first match.
     */
    fun query(cardId: String): Flowable<CardDB> {
        return RealmLogger.getInstance()
            .where(CardDB::class.java)
            .equalTo("_id", cardId)
            .findAllAsync()
            .asFlowable()
            .filter { it.isNotEmpty() }
            .map { it[0] }
    }

    /**
     * Starts a background fetch and returns the live query at once. The fetch's errors go to
     * ErrorConsumer and never reach this Flowable; a fetched card shows up through the query once
     * it is stored.
     */
    operator fun get(cardId: String): Flowable<CardDB> {
        fetch(cardId).subscribe(Action {}, ErrorConsumer())
        return query(cardId)
    }

    /**
     * Only completion or failure is passed on; the fetched value itself is dropped.
     */
    fun fetch(cardId: String): Completable {
        return RxJavaInterop.toV2Completable(RoboSpice.with(EkoSpiceManager.get())
            .execute(GetCardRequest.create(cardId))
            .first()
            .toCompletable())
    }

    /**
     * Requests all the ids in one call and reduces the reply to completion or error.
     */
    fun fetchByIds(cardIds: List<String>): Completable {
        return RxJavaInterop.toV2Completable(RoboSpice.with(EkoSpiceManager.get())
            .execute(GetCardByIdsRequest.create(cardIds))
            .first()
            .toCompletable())
    }

    /**
     * Unlike most calls here, this one has no first(), so every emission of the request is passed
     * on. It retries under the shared policy.
     */
    fun fetchAndMarkRead(cardId: String): Flowable<Boolean> {
        val request = GetCardAndMarkReadRequest.create(cardId)
        request.retryPolicy = cardsRetryPolicy
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(request))
    }

    /**
     * Uses the same shared retry policy and also passes on every emission.
     */
    fun markRead(cardId: String): Flowable<Boolean> {
        val request = MarkCardReadRequest.create(cardId)
        request.retryPolicy = cardsRetryPolicy
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(request))
    }


    fun updatePriorityRemote(cardId: String, cardPriority: CardPriority): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(SetCardPriorityRequest.create(cardId, cardPriority))
            .first())
    }

    /**
     * Edits only the local row, with no server call. The priority is stored as its apiInteger
     * value.
     */
    fun updatePriorityLocal(cardId: String, cardPriority: CardPriority) {
        CardDBGetter.with()
            ._idEqualTo(cardId)
            .edit()
            .setPriority(cardPriority.apiInteger)
            .execute()
    }

    /**
     * Without first(), all emissions of the status request are passed on.
     */
    fun updateStatusRemote(cardId: String, cardStatus: CardStatus): Flowable<Boolean> {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(SetCardStatusRequest.create(cardId, cardStatus)))
    }

    /**
     * Stores the status as its apiString, locally only.
     */
    fun updateStatusLocal(cardId: String, cardStatus: CardStatus) {
        CardDBGetter.with()
            ._idEqualTo(cardId)
            .edit()
            .setStatus(cardStatus.apiString)
            .execute()
    }

    /**
     * A null dueDate is handed on to the request as is.
     */
    fun updateDueDateRemote(cardId: String, dueDate: String?): Flowable<Boolean> {
        val request = SetCardDueDateRequest.create(cardId, dueDate)
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(request)
            .first())
    }

    /**
     * Writes dueDate as given, null included, to the local row.
     */
    fun updateDueDateLocal(cardId: String, dueDate: String?) {
        CardDBGetter.with()
            ._idEqualTo(cardId)
            .edit()
            .setDueDate(dueDate)
            .execute()
    }

    /**
     * Emits every reply of the request; CardRemoteDataStoreImpl.pinCard keeps only the first.
     */
    fun updateFavouriteRemote(cardId: String, favourite: Boolean): Flowable<Boolean> {
        val request = SetFavouriteRequest.create(cardId, favourite)
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
            .execute(request))
    }


    fun updateFavouriteLocal(cardId: String, favourite: Boolean) {
        CardDBGetter.with()
            ._idEqualTo(cardId)
            .edit()
            .setIsFavorited(favourite)
            .execute()
    }

    /**
     * Moves the badge count by one when the requested read state differs from the stored one. With
     * a badge of 5: stored read true and isRead false gives 6; stored false and isRead true gives
     * 4; matching states leave it unchanged. A null cardDB does nothing.
     */
    fun validateUnreadCount(cardDB: CardDB?, isRead: Boolean) {

        if (cardDB != null) {
            // The starting value comes from BadgesSingleton, but the result is written to shared
            // preferences.
            var currentBadge = BadgesSingleton.getInstance()
                .cardBadgeCount
            // A card whose isRead is null ends the call with NullPointerException before any count
            // is written.
            val read = cardDB.isRead ?: throw NullPointerException()
            if (read && !isRead) {
                // Prefix ++ means the incremented value is the one stored.
                EkoSharedPreferences.cardBadgeCount().set(++currentBadge)
            } else if (!cardDB.isRead!! && isRead) {
                EkoSharedPreferences.cardBadgeCount().set(--currentBadge)
            }
        }
    }

    /**
     * Each count the server returns is saved as the badge count before it reaches the subscriber.
     */
    fun getUnreadCount(): Flowable<Int> {
        return GetCardUnreadCountLegacyUC().execute().doOnSuccess { EkoSharedPreferences.cardBadgeCount().set(it) }.toFlowable()
    }

    /**
     * Copies the three arguments into a fresh param object used as the body for remoteAdd.
     */
    private fun createComponentData(componentId: String, type: String, componentData: ComponentData): UpdateComponentDataParam {
        val params = UpdateComponentDataParam()
        params._id = componentId
        params.type = type
        params.data = componentData
        return params
    }
}
