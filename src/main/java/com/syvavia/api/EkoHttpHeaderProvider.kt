package com.syvavia.api

import com.syvavia.App.Eko
import com.syvavia.core.model.socket.SocketPreferenceStore

/** The headers that sign the app's HTTP requests to its server in. */
class EkoHttpHeaderProvider {

    fun getAllAsMap(): Map<String, String> =
        SocketPreferenceStore(Eko.get()).token()?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap()
}
