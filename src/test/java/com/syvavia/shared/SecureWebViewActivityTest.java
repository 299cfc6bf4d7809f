package com.syvavia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.common.security.SecureWebViewActivity;
import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The secure web view shows the page it is opened with and closes on the done URL. It needs none
 * of what the app sets going at start, so it runs on a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureWebViewActivityTest {

  @Test
  public void showsThePageAndClosesOnTheDoneUrl() {
    OpenSecureWebView intent = new OpenSecureWebView(RuntimeEnvironment.getApplication())
        .withUrl("http://127.0.0.1/redeem")
        .withDoneUrl("http://127.0.0.1/done")
        .withTitle("Redeem");
    SecureWebViewActivity activity = Robolectric.buildActivity(SecureWebViewActivity.class, intent).setup().get();
    WebView webView = activity.findViewById(R.id.webView);

    assertEquals("Redeem", activity.getTitle().toString());
    assertEquals("http://127.0.0.1/redeem", shadowOf(webView).getLastLoadedUrl());

    shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1/done?ok=1", null);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }
}
