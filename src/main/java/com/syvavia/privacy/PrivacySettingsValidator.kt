package com.syvavia.privacy

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper

/** Profile fields of a private type are shown on their owner's own profile only. */
class PrivacySettingsValidator {
    companion object {
        private val PRIVATE_TYPES = setOf("mobilephone")

        fun shouldDisplayField(userId: String?, type: String?): Boolean =
            userId == EkoSharedPreferencesSingleWrapper.myUserId() || type !in PRIVATE_TYPES
    }
}
