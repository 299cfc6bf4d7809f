package com.syvavia.core.model.socket

import com.jakewharton.rxrelay2.PublishRelay
import com.syvavia.core.service.rxsocket.TempLiveEventData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.socket.client.Socket
import java.util.concurrent.ConcurrentHashMap

/**
 * The events the server pushes. A name is listened for on the socket from the first time someone
 * asks for it, on the current socket and on every later one.
 */
class SocketLiveEvent private constructor() {

    private val relay = PublishRelay.create<TempLiveEventData>().toSerialized()
    private val names: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile private var socket: Socket? = null

    fun attach(socket: Socket) {
        this.socket = socket
        names.forEach { listen(socket, it) }
    }

    fun event(name: String): Flowable<TempLiveEventData> {
        if (names.add(name)) socket?.let { listen(it, name) }
        return relay.filter { it.event == name }.toFlowable(BackpressureStrategy.BUFFER)
    }

    private fun listen(socket: Socket, name: String) {
        socket.on(name) { args -> relay.accept(TempLiveEventData(name, args.firstOrNull())) }
    }

    companion object {
        @JvmStatic val instance = SocketLiveEvent()
    }
}
