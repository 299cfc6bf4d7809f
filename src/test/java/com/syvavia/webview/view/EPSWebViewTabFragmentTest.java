package com.syvavia.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.eko.R;
import com.syvavia.feature.authorized.more.activities.MoreActivity;
import com.syvavia.portal.PortalWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EPSWebViewTabFragmentTest {

    // CORE-30: the insights page in MoreActivity: its toolbar is the action bar, the portal page loads with both bridges.
    @Test
    public void moreShowsTheInsightsPageWithItsToolbar() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        View toolbar = more.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("Insights", more.getSupportActionBar().getTitle());
        WebView web = more.findViewById(R.id.webView);
        assertEquals("https://portal-api.example/oauth2/portal", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("eko_insights_submission"));
        assertNotNull(shadowOf(web).getJavascriptInterface("eko_insights_view"));
    }

    // Elsewhere the toolbar is hidden; an action and id make the app-link URL.
    @Test
    public void actionAndIdMakeTheAppLinkAndTheToolbarHides() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EPSWebViewTabFragment fragment = EPSWebViewTabFragment.Companion.newInstance("daily_log", "42");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.toolbar).getVisibility());
        WebView web = fragment.webView();
        assertEquals("ekoapp://open?eko_action=daily_log&id=42&device=mobile", shadowOf(web).getLastLoadedUrl());
    }

    // A finished submission (12140, OK) reloads the page; the portal client hides the progress bar once a page is done.
    @Test
    public void aSubmissionReloadsAndThePageEndsTheProgress() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        EPSWebViewTabFragment fragment = (EPSWebViewTabFragment) more.getSupportFragmentManager().getFragments().get(0);
        WebView web = fragment.webView();
        web.loadUrl("about:blank");

        fragment.onActivityResult(12140, Activity.RESULT_CANCELED, null);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        fragment.onActivityResult(12140, Activity.RESULT_OK, null);
        assertEquals("https://portal-api.example/oauth2/portal", shadowOf(web).getLastLoadedUrl());

        PortalWebViewClient client = (PortalWebViewClient) shadowOf(web).getWebViewClient();
        ProgressBar progress = fragment.progressBar();
        client.onPageStarted(web, "https://portal-api.example/oauth2/portal", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, "https://portal-api.example/oauth2/portal");
        assertEquals(View.GONE, progress.getVisibility());
    }
}
