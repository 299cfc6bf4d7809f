/*
 * Implicit intent for the daily log submission action that only components in the caller's own
 * package can receive.
 */
package com.syvavia.workflow.presentation.activity.Intent

import android.content.Context
import android.content.Intent

class DailyLogSubmissionIntent(context: Context) : Intent(ACTION) {
    init {
        setPackage(context.packageName)
    }

    companion object {
        const val ACTION = "com.syvavia.workflow.DAILY_LOG_SUBMISSION"
    }
}
