package com.syvavia.recents.adapter

import androidx.lifecycle.LifecycleOwner
import com.syvavia.eko.Activities.SocketDataReceivedController
import org.json.JSONObject

/** A presenter that acts on the socket's entry data once it has been processed. */
interface SocketDataPresenter {
    var socketConnectedBefore: Boolean
    val lifecycleOwner: LifecycleOwner
    val socketListener: SocketDataReceivedController

    fun onSocketEntryDataProcessed(data: JSONObject)

    fun observeWhenSocketDataIsProcessed() = socketListener.observe(lifecycleOwner)

    fun connectedBefore(): Boolean = socketConnectedBefore
}
