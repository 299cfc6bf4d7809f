package com.syvavia.core

/** What the client tells the server about this device. */
interface ClientProperties {
    fun deviceId(): String
}
