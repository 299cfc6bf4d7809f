/*
 * Covers two workflow paths. The first opens the home screen, switches to its Insights tab and
 * calls the JavaScript bridges that the tab's web view exposes. The detail bridge starts a screen
 * that is rebuilt as MoreActivity and checked for its title and loaded URL. The submission bridge
 * starts a screen for a result, and when that screen finishes the tab's page is expected to be
 * back at the portal root. The second test sorts FileItemData with FileHashMapAddFileComparator
 * and checks ascending upload time.
 */
package com.syvavia.workflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;


import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.eko.R;
import com.syvavia.extendsions.model.FileItemData;
import com.syvavia.feature.authorized.more.activities.MoreActivity;
import com.syvavia.transport.StandInServer;
import com.syvavia.webview.view.EPSWebViewTabFragment;
import com.syvavia.workflow.presentation.jsinterface.DailyLogDetailJavaScriptInterface;
import com.syvavia.workflow.presentation.jsinterface.DailyLogSubmissionJavaScriptInterface;
import com.syvavia.workflow.util.FileHashMapAddFileComparator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkflowBridgeTest {

    /**
     * A JUnit rule field, so it is set up before and torn down after each test in this class.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    // WF-02, CORE-30: the insights tab's page (toolbar hidden) opens a daily log through its bridge in the full-screen insights
    // screen (its toolbar shown, the log's page loaded); a submission opened the same way reloads the tab's page when it is done.
    @Test
    public void javaScriptOpensDailyLogScreens() throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        EPSWebViewTabFragment insights = (EPSWebViewTabFragment) HomeTab.tap(home, "Insights");
        WebView page = insights.webView();
        assertEquals(View.GONE, insights.requireView().findViewById(R.id.toolbar).getVisibility());

        ((DailyLogDetailJavaScriptInterface) shadowOf(page).getJavascriptInterface("eko_insights_view")).openDailyLogDetail("dl7");
        // Robolectric only records started intents and does not launch them, so the test resolves
        // the intent to the screen that declares it and builds that activity itself.
        MoreActivity log = Robolectric.buildActivity(MoreActivity.class, resolved(home, shadowOf(home).getNextStartedActivity())).setup().get();
        assertEquals("Insights", log.getSupportActionBar().getTitle());
        WebView logPage = log.findViewById(R.id.webView);
        assertEquals("ekoapp://open?eko_action=daily_log&id=dl7&device=mobile", shadowOf(logPage).getLastLoadedUrl());

        ((DailyLogSubmissionJavaScriptInterface) shadowOf(page).getJavascriptInterface("eko_insights_submission")).openDailyLogSubmission();
        // The submission is started for a result, so it is read from the for-result record rather
        // than with getNextStartedActivity.
        Intent submission = shadowOf(home).peekNextStartedActivityForResult().intent;
        MoreActivity submit = Robolectric.buildActivity(MoreActivity.class, resolved(home, submission)).setup().get();
        // Moves the tab's page away from the portal root first, so the later assertion can only
        // pass if the page loads the root again.
        page.loadUrl("https://portal-api.example/oauth2/portal/log/3");
        submit.finish();
        // HomeTab.result is called once the submission screen has finished; after that, the tab's
        // last loaded URL must be the portal root.
        HomeTab.result(home, submit);
        assertEquals("https://portal-api.example/oauth2/portal", shadowOf(page).getLastLoadedUrl());
    }

    /** The intent as the system resolves it: the app's screen that declares its action. */
    private static Intent resolved(Activity from, Intent intent) {
        // resolveActivity returns null when no declared activity matches the intent, and reading
        // activityInfo from that null throws here.
        ActivityInfo screen = from.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Copies the intent, keeping its action and extras, and pins it to the resolved component.
        return new Intent(intent).setClassName(screen.packageName, screen.name);
    }

    // WF-04: files are ordered by upload time.
    @Test
    public void filesSortByUploadTime() {
        // The files are given as 30, 10, 20, so a comparator that kept the input order would fail;
        // ascending order puts 10 first and 30 last.
        List<FileItemData> files = new ArrayList<>(Arrays.asList(new FileItemData(30L), new FileItemData(10L), new FileItemData(20L)));
        files.sort(new FileHashMapAddFileComparator<>());
        assertEquals(10L, files.get(0).getUploadTime());
        assertEquals(30L, files.get(2).getUploadTime());
    }
}
