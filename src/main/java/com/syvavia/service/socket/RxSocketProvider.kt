/*
 * Keeps one RxSocketManager for the whole app. send turns a SocketMessageRequest into a Single
 * that carries the server's result1.
 */
package com.syvavia.service.socket

import com.syvavia.App.Eko
import com.syvavia.service.socket.model.SocketMessageRequest
import com.syvavia.service.socket.model.data.SocketMessageData
import io.reactivex.Single

/** Gives the socket manager that sends socket messages over the app's socket. */
object RxSocketProvider {

    private val manager = RxSocketManager()

    @JvmStatic
    fun getManager(): RxSocketManager = manager
}

class RxSocketManager {
    /**
     * defer runs the socket call only on subscribe, once per subscriber. orNull turns an absent
     * result1 into null data.
     */
    fun send(request: SocketMessageRequest): Single<SocketMessageData> =
        Single.defer { Eko.app().domain.socketSend.execute(request.endpoint.action, request.params, true) }
            .map { SocketMessageData(it.result1.orNull()) }
}
