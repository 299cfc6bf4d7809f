package com.syvavia.ekosdk.internal.api

import com.syvavia.core.model.socket.SocketPreferenceStore

/** The SDK's server: the same setting as the app's ([SocketPreferenceStore.SERVER_URL]). */
object EkoEndpoint {
    val socketUrl: String
        get() = System.getProperty(SocketPreferenceStore.SERVER_URL) ?: SocketPreferenceStore.LOCAL_SERVER_URL
}
