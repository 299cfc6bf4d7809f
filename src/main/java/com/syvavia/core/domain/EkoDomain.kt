/*
 * Gathers the app's server-connection use cases around one SocketDomain. That domain is built from
 * the shared socket remote, the live-event source and a preference store for the given context.
 * Each use case keeps only that SocketDomain and passes its call on to the repository. HttpUrlUC
 * and AuthTokenUC wrap plain repository values in a Single.
 */
package com.syvavia.core.domain

import android.content.Context
import com.syvavia.core.ClientProperties
import com.syvavia.core.domain.network.NetworkDisconnectionReason
import com.syvavia.core.domain.socket.SocketDomain
import com.syvavia.core.model.auth.AuthToken
import com.syvavia.core.model.connectionstate.ConnectionState
import com.syvavia.core.model.socket.SocketLiveEvent
import com.syvavia.core.model.socket.SocketPreferenceStore
import com.syvavia.core.model.socket.SocketRemote
import com.syvavia.core.model.socket.SocketRepository
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.core.service.rxsocket.TempLiveEventData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber

/** The app's use cases of the server connection (`Eko.app().domain`). */
class EkoDomain(context: Context) {

    /**
     * Every use case below gets this same instance, so they all share one repository.
     */
    private val socket = SocketDomain(SocketRepository(SocketRemote.instance, SocketLiveEvent.instance, SocketPreferenceStore(context)))

    val http = HttpUrlUC(socket)
    val token = AuthTokenUC(socket)
    val socketSend = SocketSendUC(socket)
    val socketConnect = SocketConnectUC(socket)
    val socketDisconnect = SocketDisconnectUC(socket)
    val socketLiveEventUC = SocketLiveEventUC(socket)
    val mqttStateChange = MqttStateChangeUC(socket)
}

/** The server's HTTP base URL, or [default] when no server is set. */
class HttpUrlUC(private val socket: SocketDomain) {
    /**
     * Deferred, so the URL is read on subscription, not when execute is called.
     */
    fun execute(default: String): Single<String> = Single.fromCallable { socket.repository.httpUrl(default) }
}

class AuthTokenUC(private val socket: SocketDomain) {
    fun execute(): Single<AuthToken> = Single.fromCallable {
        // With no stored token, the Single fails with IllegalStateException instead of emitting.
        AuthToken(socket.repository.token() ?: throw IllegalStateException("no signed-in account"))
    }
}

class SocketSendUC(private val socket: SocketDomain) {
    /**
     * Returns the repository's Single as is, with waitForConnection passed straight through.
     */
    fun execute(method: String, params: Array<out Any?>, waitForConnection: Boolean): Single<RxRpcCallback.Result> =
        socket.repository.send(method, params, waitForConnection)
}

class SocketConnectUC(private val socket: SocketDomain) {
    fun execute(properties: ClientProperties): Completable = socket.repository.connect(properties)
}

class SocketDisconnectUC(private val socket: SocketDomain) {
    fun execute(reason: NetworkDisconnectionReason): Single<ConnectionState> {
        // The reason is only logged, because the repository's disconnect takes no argument.
        Timber.i("socket disconnect: %s", reason)
        return socket.repository.disconnect()
    }
}

class SocketLiveEventUC(private val socket: SocketDomain) {
    /**
     * Returns the repository's flowable for the given event name.
     */
    fun execute(event: String): Flowable<TempLiveEventData> = socket.repository.event(event)
}

/** The realtime connection's state, latest first. */
class MqttStateChangeUC(private val socket: SocketDomain) {
    fun execute(): Flowable<ConnectionState> = socket.repository.state()
}
