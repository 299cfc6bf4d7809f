/*
 * Intent for the change password web view, built on the secure web view intent. It carries a
 * password expiry token extra, which the receiving activity reads with getPasswordExpireToken.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.Login.ChangePasswordWebViewActivity;
import com.syvavia.common.intent.OpenSecureWebView;

public class OpenChangePasswordWebViewIntent extends OpenSecureWebView {

  private static final String PASSWORD_EXPIRE_TOKEN = EkoIntent.EXTRA + ".password_expire_token";

  public OpenChangePasswordWebViewIntent(Context context, String token) {
    super(context);
    setPasswordExpireToken(token);
    // With setClass, ChangePasswordWebViewActivity becomes the target whatever component the
    // parent constructor set.
    setClass(context, ChangePasswordWebViewActivity.class);
  }

  private OpenChangePasswordWebViewIntent setPasswordExpireToken(String token) {
    putExtra(PASSWORD_EXPIRE_TOKEN, token);
    return this;
  }

  public static String getPasswordExpireToken(Intent intent) {
    return intent.getStringExtra(PASSWORD_EXPIRE_TOKEN);
  }
}
