/*
 * Two RPC requests, one fetching a single card and one a list of cards, each returning the first
 * result's raw JSON unparsed.
 */
package com.syvavia.card.request.kotlin

import com.syvavia.Stream.requests.RPCAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.network.request.AbstractEkoSpiceRequest
import org.json.JSONArray
import org.json.JSONObject

class GetCardByIdRequest : AbstractEkoSpiceRequest<JSONObject>(RPCAction.fromAction("v0/card.get"), JSONObject::class.java) {
    /**
     * The cast throws if the first result is not a JSONObject.
     */
    override fun onResult(result: RxRpcCallback.Result): JSONObject = result.result1.get() as JSONObject
}

class GetCardsRequest : AbstractEkoSpiceRequest<JSONArray>(RPCAction.fromAction("v0/card.list"), JSONArray::class.java) {
    override fun onResult(result: RxRpcCallback.Result): JSONArray = result.result1.get() as JSONArray
}
