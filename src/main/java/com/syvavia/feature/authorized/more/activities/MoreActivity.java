package com.syvavia.feature.authorized.more.activities;

import android.os.Bundle;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.webview.view.EPSWebViewTabFragment;
import com.syvavia.workflow.presentation.activity.Intent.DailyLogDetailIntent;
import com.syvavia.workflow.presentation.activity.Intent.DailyLogSubmissionIntent;

/**
 * Shows the insights page full screen; its fragment makes its own toolbar the action bar here. The page's daily-log
 * bridge opens it: a daily log's detail shows that log's page; after a submission the calling page reloads.
 */
public class MoreActivity extends BaseActivity {
    private static final String DAILY_LOG = "daily_log";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dailyLogId = getIntent().getStringExtra(DailyLogDetailIntent.EXTRA_DAILY_LOG_ID);
        if (DailyLogSubmissionIntent.ACTION.equals(getIntent().getAction())) setResult(RESULT_OK);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, EPSWebViewTabFragment.Companion.newInstance(dailyLogId == null ? null : DAILY_LOG, dailyLogId))
                    .commit();
        }
    }
}
