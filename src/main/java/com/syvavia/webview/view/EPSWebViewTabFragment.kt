/*
 * Shows a JavaScript-enabled web page inside a fragment. The page is either an app-link URL built
 * from the fragment's action and id arguments or a fixed portal address. On view creation it
 * attaches a PortalWebViewClient, registers two JavaScript bridges and loads the page, then shows
 * a back-navigating toolbar only when hosted in MoreActivity. An OK result for request 12140
 * clears the client's history and reloads the same URL.
 */
package com.syvavia.webview.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvavia.common.webview.CommonWebViewFragment
import com.syvavia.eko.R
import com.syvavia.eko.views.ColoredToolbar
import com.syvavia.feature.authorized.more.activities.MoreActivity
import com.syvavia.portal.PortalWebViewClient
import com.syvavia.workflow.presentation.jsinterface.DailyLogDetailJavaScriptInterface
import com.syvavia.workflow.presentation.jsinterface.DailyLogSubmissionJavaScriptInterface

class EPSWebViewTabFragment : CommonWebViewFragment(), PortalWebViewClient.Listener {

    /**
     * Assigned in createWebViewClient during onViewCreated; reloadPage depends on it being
     * initialized by then.
     */
    private lateinit var webViewClient: PortalWebViewClient

    override fun layoutResource(): Int = R.layout.fragment_eps_web_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is attached before loadUrl so that the first load already goes through it and
        // drives the progress bar.
        createWebViewClient()
        webView().apply {
            settings.javaScriptEnabled = true
            // The page sees these objects under the global names "eko_insights_submission" and
            // "eko_insights_view".
            addJavascriptInterface(DailyLogSubmissionJavaScriptInterface(this@EPSWebViewTabFragment), "eko_insights_submission")
            addJavascriptInterface(DailyLogDetailJavaScriptInterface(requireContext()), "eko_insights_view")
            loadUrl(this@EPSWebViewTabFragment.getUrl())
        }

        setupToolbar()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a result that isn't OK, leaves the page as it is.
        if (requestCode == 12140 && resultCode == Activity.RESULT_OK) {
            reloadPage()
        }

    }

    private fun setupToolbar() {
        // A toolbar is shown only under MoreActivity; in any other host it is hidden.
        if (activity is MoreActivity) {
            requireView().findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.toolbar) as? ColoredToolbar)?.apply {
                title = getString(R.string.general_insights)
                navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
                colorizeIcons()
                (activity as? AppCompatActivity)?.setSupportActionBar(this)

                // The back arrow finishes the whole hosting activity rather than popping the
                // fragment.
                setNavigationOnClickListener {
                    activity?.finish()
                }
            }
        } else {
            requireView().findViewById<View>(R.id.toolbar).visibility = View.GONE
        }
    }

    private fun createWebViewClient() {
        webViewClient = PortalWebViewClient(requireContext(), progressBar(), this)
        webView().webViewClient = webViewClient
    }

    private fun reloadPage() {
        // Clears the client's history first, then loads the URL recomputed from the unchanged
        // arguments.
        webViewClient.clearHistory()
        webView().loadUrl(getUrl())
    }

    private fun getUrl(): String {
        val action = arguments?.getString(ARG_ACTION)
        val id = arguments?.getString(ARG_OBJECT_ID)

        return if (action != null && id != null) {
            String.format(
                "%s://%s",
                requireContext().getString(R.string.app_link_scheme),
                requireContext().getString(R.string.app_link_host)
            )
                .let { Uri.parse(it) }
                .buildUpon()
                .appendQueryParameter(ARG_ACTION, action)
                .appendQueryParameter(ARG_OBJECT_ID, id)
                .appendQueryParameter(DEVICE_QUERY_STRING_KEY, DEVICE_QUERY_STRING_VALUE)
                .toString()
        } else {
            "https://portal-api.example/oauth2/portal"
        }
    }

    /**
     * Page updates from the client are ignored here.
     */
    override fun onPageUpdated(url: String) {
        // No-op
    }

    companion object {
        private const val DEVICE_QUERY_STRING_KEY = "device"
        private const val DEVICE_QUERY_STRING_VALUE = "mobile"
        private const val ARG_ACTION = "eko_action"
        private const val ARG_OBJECT_ID = "id"

        /**
         * Either value may be null, and a null in either one makes getUrl fall back to the fixed
         * portal URL.
         */
        fun newInstance(action: String?, id: String?): EPSWebViewTabFragment {
            return EPSWebViewTabFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACTION, action)
                    putString(ARG_OBJECT_ID, id)
                }
            }
        }
    }

}
