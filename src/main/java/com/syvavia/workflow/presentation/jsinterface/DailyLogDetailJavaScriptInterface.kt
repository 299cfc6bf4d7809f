/*
 * Exposes one WebView JavaScript method that starts the daily log detail activity, passing the
 * given log id.
 */
package com.syvavia.workflow.presentation.jsinterface

import android.content.Context
import android.webkit.JavascriptInterface

import com.syvavia.workflow.presentation.activity.Intent.DailyLogDetailIntent

open class DailyLogDetailJavaScriptInterface(private val context: Context) {
    @JavascriptInterface
    fun openDailyLogDetail(dailyLogId: String) {
        context.startActivity(DailyLogDetailIntent(context).setDailyLogId(dailyLogId))
    }
}
