package com.syvavia.config.model.custom

import com.syvavia.config.model.FeatureConfig

class ProfileConfig : FeatureConfig() {

    /** Whether names show in full (first and last), from settings.displayFullName; false when unset. */
    val isDisplayFullName: Boolean
        get() = try {
            configJson.getAsJsonObject("settings").get("displayFullName").asBoolean
        } catch (e: Exception) {
            false
        }
}
