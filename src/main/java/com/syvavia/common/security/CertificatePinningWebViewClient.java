package com.syvavia.common.security;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view client that never loads a page whose certificate the platform does not trust. */
public class CertificatePinningWebViewClient extends WebViewClient {

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    handler.cancel();
  }
}
