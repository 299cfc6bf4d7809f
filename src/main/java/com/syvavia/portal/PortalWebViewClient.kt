package com.syvavia.portal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Shows the progress bar while a portal page loads and tells the listener each page that finished;
 * after clearHistory() the next finished page becomes the start of the history.
 */
class PortalWebViewClient(context: Context, private val progressBar: ProgressBar, private val listener: Listener) : WebViewClient() {

    interface Listener {
        fun onPageUpdated(url: String)
    }

    private var clearHistory = false

    fun clearHistory() {
        clearHistory = true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String) {
        progressBar.visibility = View.GONE
        if (clearHistory) {
            clearHistory = false
            view.clearHistory()
        }
        listener.onPageUpdated(url)
    }
}
