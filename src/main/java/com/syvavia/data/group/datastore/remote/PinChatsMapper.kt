/*
 * Adapts socket messages into JSONArray values for Rx pipelines by delegating the cast to
 * GroupRemoteDataStoreImpl.asArray.
 */
package com.syvavia.data.group.datastore.remote

import com.syvavia.service.socket.model.data.SocketMessageData

import io.reactivex.functions.Function

import org.json.JSONArray

internal class PinChatsMapper(val impl: GroupRemoteDataStoreImpl) : Function<SocketMessageData, JSONArray> {

    override fun apply(message: SocketMessageData): JSONArray {
        return impl.asArray(message)
    }

}
