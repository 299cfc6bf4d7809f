/*
 * Maps a model class to its get-by-id request and sends it with the id over RxEkoStream; only
 * ThreadDB and MessageDB are handled.
 */
package com.syvavia.thread_.request

import com.syvavia.Models.MessageDB
import com.syvavia.Models.ThreadDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.MessageRequestAction
import com.syvavia.Stream.requests.ThreadRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.Single

/** Fetches one stored object of the given model class from the server by id. */
class GetNetworkDataLegacyUC {

    fun execute(type: Class<*>, id: String): Single<RxRpcCallback.Result> {
        // Any other class returns an error Single instead of throwing, so callers see the failure
        // through onError.
        val action = when (type) {
            ThreadDB::class.java -> ThreadRequestAction.GET_BY_ID
            MessageDB::class.java -> MessageRequestAction.GET_BY_ID
            else -> return Single.error(IllegalArgumentException("no server data for ${type.name}"))
        }
        return RxEkoStream.send(action, id)
    }
}
