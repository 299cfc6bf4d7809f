package com.syvavia.common.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.common.security.SecureWebViewActivity;

/** Opens a page in the secure web view; each with-method stores one extra. */
public class OpenSecureWebView extends Intent {

  public static final String EXTRA_URL = "com.ekocustom.cppc.intent.extra..url";
  public static final String EXTRA_DONE_URL = "com.ekocustom.cppc.intent.extra..done.url";
  public static final String EXTRA_EKO_HEADERS = "com.ekocustom.cppc.intent.extra..ekoheaders";

  public OpenSecureWebView(Context context) {
    this(context, SecureWebViewActivity.class);
  }

  public OpenSecureWebView(Context context, Class<?> cls) {
    super(context, cls);
  }

  public OpenSecureWebView withUrl(String url) {
    putExtra(EXTRA_URL, url);
    return this;
  }

  /** The web view closes with RESULT_OK when a page under this URL starts. */
  public OpenSecureWebView withDoneUrl(String doneUrl) {
    putExtra(EXTRA_DONE_URL, doneUrl);
    return this;
  }

  public OpenSecureWebView withTitle(String title) {
    putExtra(Intent.EXTRA_TITLE, title);
    return this;
  }

  public OpenSecureWebView withEkoHeaders() {
    putExtra(EXTRA_EKO_HEADERS, true);
    return this;
  }
}
