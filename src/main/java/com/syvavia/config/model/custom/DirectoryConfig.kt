package com.syvavia.config.model.custom

import com.syvavia.config.model.FeatureConfig
import timber.log.Timber

class DirectoryConfig : FeatureConfig() {

    /** Whether the directory lists external users too; false when the setting is absent or unreadable. */
    fun externalAllowed(): Boolean {
        return try {
            configJson
                .getAsJsonObject("settings")
                .get("externalAllowed")
                .asBoolean
        } catch (e: Exception) {
            Timber.tag(javaClass.simpleName).e(e)
            false
        }
    }
}
