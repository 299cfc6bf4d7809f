/*
 * Keeps at most one socket.io client at a time; connect reuses, replaces or creates it depending
 * on the token, and disconnect drops it, both synchronized. Connection state lives in a
 * BehaviorRelay fed by the current socket's events. send defers the emit until subscription and
 * can first wait for CONNECTED, and toJson prepares params for the socket.
 */
package com.syvavia.core.model.socket

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.jakewharton.rxrelay2.BehaviorRelay
import com.syvavia.core.model.connectionstate.ConnectionState
import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber

/**
 * The one socket.io connection of the signed-in account: RPC is an emit of the method with its
 * params and an ack of (error, result1).
 */
class SocketRemote private constructor() {

    /**
     * Starts at DISCONNECTED, so state() emits at once and isConnected() is false before any
     * connect.
     */
    private val state = BehaviorRelay.createDefault(ConnectionState.DISCONNECTED)
    @Volatile private var socket: Socket? = null
    private var token: String? = null

    @Synchronized
    fun connect(url: String, token: String, deviceId: String, events: SocketLiveEvent) {
        socket?.let {
            // With the same token the socket is kept and reconnected only if it is down; a
            // different token closes it, and a new one is built with the new query.
            if (token == this.token) {
                if (!it.connected()) it.connect()
                return
            }
            it.disconnect()
        }
        val opts = IO.Options()
        opts.transports = arrayOf("websocket")
        opts.reconnectionDelayMax = 10000L
        opts.query = "token=$token&deviceId=$deviceId"
        val s = IO.socket(url, opts)
        // a socket replaced by a newer one may still report; only the current one sets the state
        s.on(Socket.EVENT_CONNECTING) { if (socket === s) state.accept(ConnectionState.CONNECTING) }
        s.on(Socket.EVENT_RECONNECTING) { if (socket === s) state.accept(ConnectionState.CONNECTING) }
        s.on(Socket.EVENT_CONNECT) { if (socket === s) state.accept(ConnectionState.CONNECTED) }
        s.on(Socket.EVENT_DISCONNECT) { if (socket === s) state.accept(ConnectionState.DISCONNECTED) }
        s.on(Socket.EVENT_CONNECT_ERROR) { Timber.w("socket connect_error: %s", it.firstOrNull()) }
        s.on(Socket.EVENT_ERROR) { Timber.w("socket error: %s", it.firstOrNull()) }
        // The new socket listens for every event name asked for so far before it connects.
        events.attach(s)
        this.token = token
        // Set before connect() so the identity checks above treat this socket as current when its
        // first events fire.
        socket = s
        s.connect()
    }

    @Synchronized
    fun disconnect() {
        socket?.disconnect()
        socket = null
        token = null
        // Published here because, once socket is null, the old socket's own disconnect event fails
        // the identity check.
        state.accept(ConnectionState.DISCONNECTED)
    }

    fun state(): Flowable<ConnectionState> = state.toFlowable(BackpressureStrategy.LATEST)

    fun isConnected(): Boolean = state.value == ConnectionState.CONNECTED

    /**
     * Sends at once, or, with [waitForConnection], once the socket is connected.
     */
    fun send(method: String, params: Array<out Any?>, waitForConnection: Boolean): Single<RxRpcCallback.Result> {
        // Runs on subscription, so with waitForConnection the socket is read only after CONNECTED;
        // with no socket the Single fails with IllegalStateException.
        val emit = Single.create<RxRpcCallback.Result> { emitter ->
            val s = socket ?: throw IllegalStateException("socket not connected: $method")
            Timber.i("rpc: %s", method)
            s.emit(method, params.map(::toJson).toTypedArray(), RxRpcCallback(emitter))
        }
        return if (waitForConnection) {
            state.filter { it.isConnected() }.firstOrError().flatMap { emit }
        } else {
            emit
        }
    }

    companion object {
        @JvmStatic val instance = SocketRemote()

        private val gson = Gson()

        /**
         * JSON values pass through, Gson trees are reparsed, maps, iterables and arrays convert
         * element by element, and other objects go through Gson; for example mapOf("a" to
         * listOf(1, null)) becomes {"a":[1,null]} holding JSONObject.NULL.
         */
        fun toJson(value: Any?): Any = when (value) {
            null -> JSONObject.NULL
            is JSONObject, is JSONArray, is String, is Number, is Boolean -> value
            is JsonElement -> JSONTokener(value.toString()).nextValue()
            is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJson(v)) } }
            is Iterable<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            is Array<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            else -> JSONTokener(gson.toJson(value)).nextValue()
        }
    }
}
