/*
 * Handles the card.addComponent and card.addComponents events. It builds a component from the
 * event result and saves it in a background Realm transaction, then fetches linked cards for
 * link-card components. Finally it passes the same message to the parent consumer, which updates
 * or fetches the card itself. channels() replaces the parent list, so only these two channels are
 * served here.
 */
package com.syvavia.network.s.consumer.card

import android.util.Log

import com.syvavia.App.RealmLogger
import com.syvavia.card.data.CardRealmHelper
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.model.ComponentType
import com.syvavia.core.service.rxsocket.TempLiveEventData
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.rx.ErrorConsumer
import com.google.common.collect.Lists

import org.json.JSONObject

import timber.log.Timber

class CardAddComponentActionConsumer : CardUpdateActionConsumer() {

    override fun channels(): List<String> {
        return listOf("card.addComponent", "card.addComponents")
    }

    override fun consume(message: TempLiveEventData) {
        if (message.hasResults()) {
            val result = message.jsonResult()
            val cardId = result.optString("_id")
            // If _id is absent, optString returns an empty string, and that empty string is used
            // as the card id.
            updateComponent(message, cardId, result)
        } else {
            Timber.e("CardAddComponentActionConsumer no results")
        }
    }

    private fun updateComponent(message: TempLiveEventData, cardId: String, result: JSONObject) {
        //Create component from response data
        val jsonObject = result.getJSONObject("addComponentData")
        // Null, not an empty string, when the result has no appendComponentId.
        val appendComponentId = result.optString("appendComponentId", null)
        val componentDB = CardRealmHelper.createComponent(cardId, jsonObject, -1.0, appendComponentId)
        val type = ComponentType.fromApiString(componentDB.type)
        Log.e("CMPT", "----------------- COMPONENT TYPE = ${type.apiString}")

        // The save is asynchronous, so the link fetch and the parent update below can run before
        // the component is stored.
        RealmUtil.executeTransactionAsync(RealmLogger.config, UpdateComponentTransaction(componentDB))

        //For special plugin, we query base data here
        when(type) {
            ComponentType.LINK_CARD -> fetchLinkCards(componentDB)
            else -> {}
        }

        // The parent checks hasResults again and reads the same _id to update or fetch the card.
        super.consume(message)
    }

    private fun fetchLinkCards(componentDB: ComponentDB) {
        // Nothing is fetched when the component has no data or its value is null.
        val linkIds = componentDB.data?.value
        linkIds?.let {
            Cards.fetchByIds(Lists.newArrayList(it)).subscribe({ }, ErrorConsumer())
        }
    }
}
