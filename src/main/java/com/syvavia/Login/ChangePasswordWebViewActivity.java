package com.syvavia.Login;

import com.syvavia.common.security.SecureWebViewActivity;

/**
 * The secure web view that OpenChangePasswordWebViewIntent opens for an expired password.
 */
public class ChangePasswordWebViewActivity extends SecureWebViewActivity {
}
