package com.syvavia.common.analytics

import android.os.Bundle
import timber.log.Timber

/** Custom events; with no analytics service configured they go to the log. */
object EkoAnswers {

    fun logCustom(event: String, data: Bundle) {
        Timber.i("%s %s", event, data)
    }
}
