/*
 * Butter Knife binding for the authentication screen. It looks up the progress bar and web view in
 * the source view and fails if either is missing or of the wrong type. unbind clears both fields
 * and then the base bindings. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.syvavia.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.syvavia.common.security.SecureWebViewActivity_ViewBinding;
import com.ekocustom.cppc.R;

public class AuthenticateWebViewActivity_ViewBinding extends SecureWebViewActivity_ViewBinding {
  private AuthenticateWebViewActivity target;

  public AuthenticateWebViewActivity_ViewBinding(AuthenticateWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateWebViewActivity_ViewBinding(AuthenticateWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthenticateWebViewActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.progress = null;
    target.webView = null;

    super.unbind();
  }
}
