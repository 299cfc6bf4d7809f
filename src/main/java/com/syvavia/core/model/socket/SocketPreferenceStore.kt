package com.syvavia.core.model.socket

import android.content.Context

/**
 * Where the server is and which token opens the socket. The server address is the setting
 * [SERVER_URL]: a system property, else the preference of that name.
 */
class SocketPreferenceStore(context: Context) {

    private val prefs = context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE)

    fun serverUrl(): String? = System.getProperty(SERVER_URL) ?: prefs.getString(SERVER_URL, null)

    fun token(): String? = prefs.getString(TOKEN, null)

    fun saveToken(token: String?) {
        prefs.edit().putString(TOKEN, token).apply()
    }

    companion object {
        const val SERVER_URL = "eko.server.url"
        const val LOCAL_SERVER_URL = "http://127.0.0.1:3999"
        private const val TOKEN = "auth_token"
    }
}
