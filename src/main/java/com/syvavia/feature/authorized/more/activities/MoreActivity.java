package com.syvavia.feature.authorized.more.activities;

import android.os.Bundle;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.webview.view.EPSWebViewTabFragment;

/**
 * Shows the insights page full screen; its fragment makes its own toolbar the action bar here.
 */
public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, EPSWebViewTabFragment.Companion.newInstance(null, null))
                    .commit();
        }
    }
}
