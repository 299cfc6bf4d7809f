package com.syvavia.core.model.connectionstate

/** State of the realtime connection to the server. */
enum class ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED;

    fun isConnected(): Boolean = this == CONNECTED
}
