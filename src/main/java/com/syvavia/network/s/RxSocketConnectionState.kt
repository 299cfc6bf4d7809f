/*
 * Holds the socket connection state fed from the domain's MQTT state stream. It keeps the state
 * both as LiveData for lifecycle-bound observers and as a volatile copy for synchronous checks.
 * The state reads DISCONNECTED until the first value arrives.
 */
package com.syvavia.network.s

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syvavia.App.Eko
import com.syvavia.core.model.connectionstate.ConnectionState

/** The socket's connection state for screens. */
object RxSocketConnectionState {

    private val state = MutableLiveData<ConnectionState>()
    /**
     * The subscriber sets this at once, while postValue reaches LiveData observers later, on the
     * main thread.
     */
    @Volatile private var current = ConnectionState.DISCONNECTED

    init {
        Eko.app().domain.mqttStateChange.execute().subscribe {
            current = it
            state.postValue(it)
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<ConnectionState>) {
        state.observe(owner, observer)
    }

    fun isConnected(): Boolean = current.isConnected()

    /** Not connected, while an account is signed in to connect with. */
    fun isReadyToConnect(): Boolean =
        !isConnected() && Eko.app().domain.token.execute().map { true }.onErrorReturnItem(false).blockingGet()
}
