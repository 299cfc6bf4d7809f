package com.syvavia.api

import android.content.Context
import com.syvavia.App.Eko
import com.syvavia.core.ClientProperties
import java.util.UUID

/** This installation's properties; the device id is made once and kept in the app preferences. */
class EkoClientProperties : ClientProperties {

    override fun deviceId(): String {
        val prefs = Eko.get().getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE)
        return prefs.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(DEVICE_ID, it).apply()
        }
    }

    private companion object {
        const val DEVICE_ID = "device_id"
    }
}
