package com.syvavia.feature.authorized.forceupdate

/** What the server said about updating the app; NO_UPDATE until it says otherwise. */
enum class ForceUpdateResult {
    NO_UPDATE
}
