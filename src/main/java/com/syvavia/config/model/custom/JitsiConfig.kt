/*
 * Reads Jitsi options from the "settings" object of configJson, parsing again on every property
 * access. Any exception, such as a missing settings object or key, or a value of the wrong type,
 * is logged and replaced by a fallback.
 */
package com.syvavia.config.model.custom

import com.syvavia.config.model.FeatureConfig

import timber.log.Timber

class JitsiConfig : FeatureConfig() {

    val url: String?
        get() {
            return try {
                configJson
                        .getAsJsonObject("settings")
                        .get("url")
                        .asString
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e(e)
                null
            }
        }

    val displayCreateMenu: Boolean
        get() {
            return try {
                configJson
                    .getAsJsonObject("settings")
                    .get("displayCreateMenu")
                    .asBoolean
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e(e)
                false
            }
        }

    /**
     * Unlike the other two properties, this one falls back to true, so a missing or malformed
     * value still selects the SDK path.
     */
    val useJitsiSDK: Boolean
        get() {
            return try {
                configJson
                    .getAsJsonObject("settings")
                    .get("useJitsiSDK")
                    .asBoolean
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e(e)
                true
            }
        }
}
