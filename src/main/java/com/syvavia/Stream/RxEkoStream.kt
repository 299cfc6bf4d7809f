package com.syvavia.Stream

import com.syvavia.App.Eko
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.Single

/** RPC over the app's socket: sends once the socket is connected. */
object RxEkoStream {

    fun send(action: RPCAction, vararg params: Any?): Single<RxRpcCallback.Result> =
        Single.defer { Eko.app().domain.socketSend.execute(action.action, params, true) }
}
