package com.syvavia.network.s

import com.syvavia.App.Eko

/**
 * The server's clock: the offset to the device clock is taken from the "system.connected" event
 * the server sends on each connection.
 */
object RxSocketTimer {

    @Volatile private var offset = 0L

    init {
        Eko.app().domain.socketLiveEventUC.execute("system.connected")
            .filter { it.hasResults() && it.jsonResult().has("serverTime") }
            .subscribe { offset = it.jsonResult().getLong("serverTime") - System.currentTimeMillis() }
    }

    fun serverAdjustedCurrentTime(): Long = System.currentTimeMillis() + offset
}
