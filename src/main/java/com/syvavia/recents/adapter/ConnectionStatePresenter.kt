package com.syvavia.recents.adapter

import androidx.lifecycle.LifecycleOwner
import com.syvavia.eko.Activities.ConnectionStateController
import com.syvavia.network.s.RxSocketConnectionState

/** A presenter that follows the socket connection; each callback does nothing unless overridden. */
interface ConnectionStatePresenter {
    val connectionStateListener: ConnectionStateController
    val lifecycleOwner: LifecycleOwner

    fun observeConnectionStateChanges() = RxSocketConnectionState.observe(lifecycleOwner, connectionStateListener)

    fun onFirstConnection() {}

    fun onReconnected() {}

    fun onDisconnected() {}
}
