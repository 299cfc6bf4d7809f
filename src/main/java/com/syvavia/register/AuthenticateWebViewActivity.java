/*
 * Hosts the authentication web page and reacts to page loads through one web view client. When a
 * started page's URL carries an auth code, the client builds a login intent from the authCode and
 * regionCode query values and replaces the whole task with the login screen. Links to the
 * terms-and-conditions route go to an outside viewer instead of loading here. The same client
 * object is installed on the web view in onCreate and returned to the base class from
 * createSecureWebViewClient.
 */
package com.syvavia.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.syvavia.common.security.CertificatePinningWebViewClient;
import com.syvavia.common.security.SecureWebViewActivity;
import com.syvavia.eko.intent.LoginIntent;

/**
 * Web view screen for authentication that leaves for the login screen, with the auth and region
 * codes, once a started page's URL contains "authCode" anywhere.
 */
public class AuthenticateWebViewActivity extends SecureWebViewActivity {

    @BindView(com.ekocustom.cppc.R.id.progressBar) ProgressBar progress;
    @BindView(com.syvavia.eko.R.id.webView) WebView webView;

    private static final String TERMS_AND_CONDITIONS_ROUTE = "/terms-and-conditions";

    /**
     * One instance serves both onCreate and createSecureWebViewClient, so the base class and the
     * web view work with the same client.
     */
    private final SecureWebViewClient client = new SecureWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // An auth code in the URL means authentication finished; go to login
            if (url.contains("authCode")) {
                UrlQuerySanitizer query = new UrlQuerySanitizer(url);
                // CLEAR_TASK together with NEW_TASK clears the current task, this screen included,
                // so Back does not return to the web page.
                final Intent intent = new LoginIntent(AuthenticateWebViewActivity.this)
                        .withAuthCode(query.getValue("authCode"), query.getValue("regionCode"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains(TERMS_AND_CONDITIONS_ROUTE)) {
                Intent i =  new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                // Returning true stops the WebView from loading the URL itself, while the false
                // below lets it load normally.
                return true;
            }

            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebViewClient(client);
    }

    @Override
    protected CertificatePinningWebViewClient createSecureWebViewClient() {
        return client;
    }

    @Override
    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

}
