/*
 * A URL span whose click trims the stored URL and passes it, with the clicked view's context, to
 * CustomTabsHelper.openURL.
 */
package com.syvavia.thread_

import android.content.Context
import android.os.Parcel
import android.text.style.URLSpan
import android.view.View

/**
 * Override of [URLSpan] that opens clicked URLs through [CustomTabsHelper].
 */
class CustomTabsURLSpan : URLSpan {

    constructor(url: String) : super(url)

    constructor(src: Parcel) : super(src)

    override fun onClick(widget: View) {
        val context: Context = widget.context
        CustomTabsHelper.openURL(context, url.trim())
    }
}
