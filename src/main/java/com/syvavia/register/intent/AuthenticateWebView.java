/*
 * Intent builder for the authentication web screen. Each with-method stores one extra and returns
 * this for chaining, and getRegions reads the regions extra back on the receiving side.
 */
package com.syvavia.register.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.auth.dto.RegionEndpoint;
import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.core.model.auth.AuthRegion;
import com.syvavia.register.AuthenticateWebViewActivity;

import java.io.Serializable;
import java.util.List;

public class AuthenticateWebView extends OpenSecureWebView {

    protected static final String REGIONS = "com.ekocustom.cppc.intent.extra..regions";

    public AuthenticateWebView(final Context context) {
        super(context, AuthenticateWebViewActivity.class);
    }

    @Override
    public AuthenticateWebView withUrl(final String url) {
        putExtra("com.ekocustom.cppc.intent.extra..url", url);
        return this;
    }

    @Override
    public OpenSecureWebView withDoneUrl(String doneUrl) {
        putExtra("com.ekocustom.cppc.intent.extra..done.url", doneUrl);
        return this;
    }

    @Override
    public OpenSecureWebView withTitle(String title) {
        putExtra(Intent.EXTRA_TITLE, title);
        return this;
    }

    @Override
    public OpenSecureWebView withEkoHeaders() {
        putExtra("com.ekocustom.cppc.intent.extra..ekoheaders", true);
        return this;
    }

    public AuthenticateWebView withRegions(final List<AuthRegion> regions) {
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        putExtra(REGIONS, (Serializable) regions);
        return this;
    }

    @SuppressWarnings("unchecked")
    public static List<RegionEndpoint> getRegions(final Intent intent) {
        // Returns null when no regions extra was put. This cast does not check the element type,
        // so a wrong element type only fails when an element is used.
        return (List<RegionEndpoint>) intent.getSerializableExtra(REGIONS);
    }

}
