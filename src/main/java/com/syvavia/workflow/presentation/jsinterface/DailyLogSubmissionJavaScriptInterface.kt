/*
 * Exposes one WebView JavaScript method that launches the daily log submission activity from the
 * held fragment.
 */
package com.syvavia.workflow.presentation.jsinterface

import android.webkit.JavascriptInterface

import androidx.fragment.app.Fragment

import com.syvavia.workflow.presentation.activity.Intent.DailyLogSubmissionIntent

open class DailyLogSubmissionJavaScriptInterface(private val fragment: Fragment) {

    @JavascriptInterface
    fun openDailyLogSubmission() {
        // Request code 12140 comes back to the fragment's onActivityResult; requireContext throws
        // if the fragment is detached.
        fragment.startActivityForResult(DailyLogSubmissionIntent(fragment.requireContext()), 12140)
    }

}
