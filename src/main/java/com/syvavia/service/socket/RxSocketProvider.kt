package com.syvavia.service.socket

import com.syvavia.App.Eko
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.service.socket.model.SocketMessageRequest
import io.reactivex.Single

/** The socket manager of the newer requests; sends over the app's socket once connected. */
object RxSocketProvider {
    private val manager = Manager()

    fun getManager(): Manager = manager

    class Manager {
        fun send(request: SocketMessageRequest): Single<RxRpcCallback.Result> =
            Single.defer { Eko.app().domain.socketSend.execute(request.endpoint.endpoint, request.params, true) }
    }
}
