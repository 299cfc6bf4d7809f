/*
 * Handles card create, update, member, favorite and comment events. If the card named by the
 * result's _id is stored locally, the whole result is applied to it in an async Realm transaction.
 * Otherwise the card is fetched from the server and the unread count is refreshed. Subclasses
 * reuse consume and isEditable.
 */
package com.syvavia.network.s.consumer.card

import com.syvavia.App.RealmLogger
import com.syvavia.api.EkoClientProperties
import com.syvavia.card.data.repository.Cards
import com.syvavia.common.rx.EmptyConsumer
import com.syvavia.core.service.rxsocket.TempLiveEventData
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.CardDBGetter
import com.google.common.base.Objects

import timber.log.Timber

open class CardUpdateActionConsumer : CardActionConsumer() {

    override fun channels(): List<String> {
        return listOf("card.create", "card.update", "card.addMembers", "card.favorite", "card.createComment")
    }

    override fun consume(message: TempLiveEventData) {
        if (message.hasResults()) {
            val result = message.jsonResult()
            val eko_id = result.optString("_id")

            val cardDB = CardDBGetter.with()._idEqualTo(eko_id).get()
            if (cardDB != null) {
                RealmUtil.executeTransactionAsync(RealmLogger.config, UpdateCardTransaction(result))
            } else {
                // EmptyConsumer ignores the success and error of both requests. The two requests
                // are not chained, so either may finish first.
                Cards.fetch(eko_id).subscribe({}, EmptyConsumer())
                Cards.getUnreadCount()
                    .subscribe(
                        EmptyConsumer(),
                        EmptyConsumer()
                    )
            }
        } else {
            Timber.e("CardUpdateActionConsumer no results")
        }
    }

    protected fun isEditable(cardId: String): Boolean {
        val cardDB = CardDBGetter.with()._idEqualTo(cardId).get()
        if (cardDB != null) {
            // Objects.equal treats two nulls as equal and does not throw. The device id and the
            // user id must both match.
            val belongToThisDevice = Objects.equal(cardDB.currentEditorDeviceId, EkoClientProperties().deviceId()) && Objects.equal(cardDB.currentEditorUserId, EkoSharedPreferencesSingleWrapper.myUserId())
            // A card with a null or empty editor user counts as free to edit.
            return cardDB.currentEditorUserId.isNullOrEmpty() || belongToThisDevice
        }
        // Cards that are not stored locally are never editable.
        return false
    }
}
