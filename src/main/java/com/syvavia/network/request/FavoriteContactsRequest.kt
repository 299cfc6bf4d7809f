/*
 * An RPC request for the user's favourite contacts that answers with the result as a JSON array,
 * or an empty array when there is no result.
 */
package com.syvavia.network.request

import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import org.json.JSONArray

/** The signed-in user's favourite contacts. */
class FavoriteContactsRequest : AbstractEkoSpiceRequest<JSONArray>(UserRequestAction.GET_FAVORITE_CONTACTS, JSONArray::class.java) {
    override fun onResult(result: RxRpcCallback.Result): JSONArray = result.result1.or(JSONArray()) as JSONArray
}
