package com.syvavia.service.socket.model

import com.syvavia.Stream.requests.RPCAction

/** One RPC to send on the socket: the endpoint and its positional params. */
class SocketMessageRequest(val endpoint: RPCAction) {

    var params: Array<out Any?> = emptyArray()
        private set

    fun params(vararg params: Any?): SocketMessageRequest {
        this.params = params
        return this
    }
}
