/*
 * Drives the PortalWebViewClient installed on the web view of the first fragment MoreActivity
 * holds. It calls the client's page-start and page-finish callbacks by hand and checks that the
 * fragment's progress bar is shown, then gone.
 */
package com.syvavia.webview.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;


import com.syvavia.feature.authorized.more.activities.MoreActivity;
import com.syvavia.portal.PortalWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EPSWebViewTabFragmentTest {

    // The portal client shows the progress bar while a page loads and hides it once the page is done (WF-02's bridge: WorkflowBridgeTest).
    @Test
    public void thePageEndsTheProgress() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Index 0 expects the tab fragment to be the first fragment in MoreActivity after setup;
        // any other first fragment fails this cast.
        EPSWebViewTabFragment fragment = (EPSWebViewTabFragment) more.getSupportFragmentManager().getFragments().get(0);
        WebView web = fragment.webView();

        PortalWebViewClient client = (PortalWebViewClient) shadowOf(web).getWebViewClient();
        ProgressBar progress = fragment.progressBar();
        // No page is really loaded: the callbacks are invoked directly, so only the client's
        // handling of them is tested.
        client.onPageStarted(web, "https://portal-api.example/oauth2/portal", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, "https://portal-api.example/oauth2/portal");
        assertEquals(View.GONE, progress.getVisibility());
    }
}
