/*
 * Puts the socket connection, the pushed-event hub and the stored server address and token behind
 * one class; connect reads the token and address from preferences each time it runs.
 */
package com.syvavia.core.model.socket

import com.syvavia.core.ClientProperties
import com.syvavia.core.model.connectionstate.ConnectionState
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.core.service.rxsocket.TempLiveEventData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class SocketRepository(
    private val remote: SocketRemote,
    private val event: SocketLiveEvent,
    private val preferences: SocketPreferenceStore
) {

    fun connect(properties: ClientProperties): Completable = Completable.fromAction {
        // Without a stored token the Completable fails with IllegalStateException before any
        // socket is made.
        val token = preferences.token() ?: throw IllegalStateException("no signed-in account")
        remote.connect(preferences.serverUrl() ?: SocketPreferenceStore.LOCAL_SERVER_URL, token, properties.deviceId(), event)
    }

    fun disconnect(): Single<ConnectionState> = Single.fromCallable {
        remote.disconnect()
        ConnectionState.DISCONNECTED
    }

    fun send(method: String, params: Array<out Any?>, waitForConnection: Boolean): Single<RxRpcCallback.Result> =
        remote.send(method, params, waitForConnection)

    fun state(): Flowable<ConnectionState> = remote.state()

    fun event(name: String): Flowable<TempLiveEventData> = event.event(name)

    /**
     * The configured server address wins; default is used only when none is set.
     */
    fun httpUrl(default: String): String = preferences.serverUrl() ?: default

    fun token(): String? = preferences.token()
}
