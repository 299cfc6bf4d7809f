/*
 * Implicit intent for the daily log detail action, limited by setPackage to the caller's own app;
 * setDailyLogId adds the id and returns this same intent.
 */
package com.syvavia.workflow.presentation.activity.Intent

import android.content.Context
import android.content.Intent

class DailyLogDetailIntent(context: Context) : Intent(ACTION) {
    init {
        setPackage(context.packageName)
    }

    fun setDailyLogId(dailyLogId: String): Intent = putExtra(EXTRA_DAILY_LOG_ID, dailyLogId)

    companion object {
        const val ACTION = "com.syvavia.workflow.DAILY_LOG_DETAIL"
        const val EXTRA_DAILY_LOG_ID = "dailyLogId"
    }
}
