package com.syvavia.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvavia.App.Eko;
import com.syvavia.eko.Activities.LoginActivity;
import com.syvavia.register.intent.AuthenticateWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateWebViewTest {

    // CORE-29: the sign-in page loads inside; a page carrying an auth code leaves for login on a new task,
    // terms pages open outside.
    @Test
    public void authCodeLeadsToLogin() {
        Intent intent = new AuthenticateWebView(Eko.get()).withUrl("http://127.0.0.1:9/sso").withTitle("Sign in");
        AuthenticateWebViewActivity activity = Robolectric.buildActivity(AuthenticateWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(com.syvavia.eko.R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("http://127.0.0.1:9/sso", shadowOf(web).getLastLoadedUrl());

        client.onPageStarted(web, "http://127.0.0.1:9/sso/step2", null);
        assertEquals(null, shadow.getNextStartedActivity());
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:9/sso/step2"));

        client.onPageStarted(web, "http://127.0.0.1:9/done?authCode=abc&regionCode=eu", null);
        Intent login = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:9/terms-and-conditions"));
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
    }
}
