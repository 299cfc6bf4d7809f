package com.syvavia.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenChangePasswordWebViewIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordWebViewTest {

    // CORE-15: the change-password intent opens its web view screen with the expired-password token and the page it names.
    @Test
    public void theIntentOpensTheChangePasswordPage() {
        Intent intent = new OpenChangePasswordWebViewIntent(RuntimeEnvironment.getApplication(), "tok-1")
                .withUrl("http://127.0.0.1/password/change").withTitle("Change password");
        assertEquals(ChangePasswordWebViewActivity.class.getName(), intent.getComponent().getClassName());

        ChangePasswordWebViewActivity screen = Robolectric.buildActivity(ChangePasswordWebViewActivity.class, intent).setup().get();

        assertEquals("tok-1", OpenChangePasswordWebViewIntent.getPasswordExpireToken(screen.getIntent()));
        assertEquals("Change password", screen.getTitle().toString());
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/password/change", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noTokenReadsNull() {
        assertEquals(null, OpenChangePasswordWebViewIntent.getPasswordExpireToken(new Intent()));
    }
}
