/*
 * onCreate binds the views, applies the title, configures the web view and only then loads the
 * URL, so the first page already goes through the custom client. Subclasses can replace the client
 * through createSecureWebViewClient, which must return a CertificatePinningWebViewClient, or
 * change how the URL is loaded by overriding loadUrl.
 */
package com.syvavia.common.security;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.eko.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the page an {@link OpenSecureWebView} names: the title extra becomes the screen's title,
 * the progress bar shows while a page loads, and a page under the done URL closes the screen
 * with RESULT_OK.
 */
public class SecureWebViewActivity extends AppCompatActivity {

  @BindView(com.ekocustom.cppc.R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.webView) WebView secureWebView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_secure_web_view);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    String title = intent.getStringExtra(Intent.EXTRA_TITLE);
    if (title != null) {
      setTitle(title);
    }
    secureWebView.getSettings().setJavaScriptEnabled(true);
    // This is set before loading, so the first page's start, finish and SSL error callbacks all
    // reach this client.
    secureWebView.setWebViewClient(createSecureWebViewClient());
    String url = intent.getStringExtra(OpenSecureWebView.EXTRA_URL);
    // Without a URL extra nothing is loaded, and the screen shows an empty web view.
    if (url != null) {
      loadUrl(url);
    }
  }

  protected CertificatePinningWebViewClient createSecureWebViewClient() {
    return new SecureWebViewClient();
  }

  protected void loadUrl(String url) {
    secureWebView.loadUrl(url);
  }

  public class SecureWebViewClient extends CertificatePinningWebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      progressBar.setVisibility(View.VISIBLE);
      // The done URL is read from the intent again on each page start and matched as a prefix, so
      // the done URL followed by any extra path or query also finishes the screen.
      String doneUrl = getIntent().getStringExtra(OpenSecureWebView.EXTRA_DONE_URL);
      if (doneUrl != null && url != null && url.startsWith(doneUrl)) {
        setResult(RESULT_OK);
        finish();
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning false lets this web view load each followed link itself, instead of passing it
      // to another app.
      return false;
    }
  }
}
