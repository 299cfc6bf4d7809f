/*
 * Fills the activity's two view fields from its layout and can later clear them. The one-argument
 * constructor searches the window's decor view, so it only finds views after setContentView has
 * run. Each lookup throws if the view is missing or of another type, and names the field in the
 * message.
 */
package com.syvavia.common.security;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ekocustom.cppc.R;

/**
 * Binds the progress bar and the web view into the activity; unbind clears them and may run only
 * once.
 */
public class SecureWebViewActivity_ViewBinding implements Unbinder {
  private SecureWebViewActivity target;

  @UiThread
  public SecureWebViewActivity_ViewBinding(SecureWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecureWebViewActivity_ViewBinding(SecureWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.secureWebView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.webView, "field 'secureWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecureWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.progressBar = null;
    target.secureWebView = null;
  }
}
