package com.syvavia.thread_

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web links in a custom tab of the browser. */
object CustomTabsHelper {

    @JvmStatic
    fun openURL(context: Context, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }
}
