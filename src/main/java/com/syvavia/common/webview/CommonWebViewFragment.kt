package com.syvavia.common.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.syvavia.eko.R

/** A fragment showing a web view with a progress bar; subclasses may bring a layout holding both. */
open class CommonWebViewFragment : Fragment() {

    open fun layoutResource(): Int = R.layout.fragment_common_web_view

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutResource(), container, false)

    fun webView(): WebView = requireView().findViewById(R.id.webView)

    fun progressBar(): ProgressBar = requireView().findViewById(com.ekocustom.cppc.R.id.progressBar)
}
