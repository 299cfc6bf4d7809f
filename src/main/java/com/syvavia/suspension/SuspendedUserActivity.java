/*
 * Shows a countdown screen for a suspended account and closes itself when the suspension has run
 * out. The remaining seconds are the first stored account's suspension time plus SuspendedUser's
 * last-update timestamp, minus the current time. They are recomputed on every resume, so time
 * spent paused counts. The countdown is stopped on pause and restarted on resume, and its end
 * listener finishes the activity; back sends the user home instead of leaving the screen.
 */
package com.syvavia.suspension;

import android.graphics.Paint;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.syvavia.App.SecurityActivity;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Reflection;
import com.syvavia.eko.intent.GoHomeIntent;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.util.Colors;

import timber.log.Timber;

public class SuspendedUserActivity extends BaseActivity implements SecurityActivity {
    @BindView(R.id.suspension_countdown_view)
    CountdownView mCountdownView;

    /**
     * Closes the screen when the countdown reaches zero.
     */
    private final CountdownView.OnCountdownEndListener mCountdownEndListener = new CountdownView.OnCountdownEndListener() {
        @Override
        public void onEnd(CountdownView cv) {
            finish();
        }
    };
    private static final String TAG = SuspendedUserActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long remainingBanTime = getRemainingBanTime();

        // finish() does not return from onCreate, so the layout is still inflated and the view
        // bound below.
        if (remainingBanTime <= SuspendedUser.MIN_BAN_TIME_IN_SEC) finish();

        setContentView(R.layout.activity_suspended_user);
        ButterKnife.bind(this);

        hackCountdownView();
    }

    /**
     * Recolors the countdown's digits and suffixes to the theme color by reading its private Paint
     * fields through reflection; if a field cannot be read, the error is logged and the default
     * colors stay.
     */
    private void hackCountdownView() {

        try {

            int color = Colors.INSTANCE.theme();

            Paint mTimeTextPaint = (Paint) Reflection.getField("mTimeTextPaint", mCountdownView, CountdownView.class);
            mTimeTextPaint.setColor(color);

            Paint mSuffixTextPaint = (Paint) Reflection.getField("mSuffixTextPaint", mCountdownView, CountdownView.class);
            mSuffixTextPaint.setColor(color);

        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        long remainingBanTime = getRemainingBanTime();

        if (remainingBanTime <= SuspendedUser.MIN_BAN_TIME_IN_SEC) finish();
        else updateTimer(remainingBanTime);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer while hidden; onResume restarts it from a freshly computed remaining
        // time.
        mCountdownView.stop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen; it only launches the home
        // intent.
        startActivity(new GoHomeIntent());
    }

    /**
     * Example: suspension time 600, last update 1,000,000,000,000 ms (1,000,000,000 s) and now
     * 1,000,000,300 s give 300 s remaining. Any exception is logged and yields 0, which both
     * callers treat as expired.
     */
    protected long getRemainingBanTime() {
        try {
            AccountObjectUC accountObjectUC = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl()));

            long suspensionTime = accountObjectUC.execute(AccountDBGetter.with().first()).getUser().getSuspensionTime();

            // last update is stored as unix timestamp in milliseconds, and we need seconds
            long suspensionEnd = suspensionTime + (SuspendedUser.lastUpdate().get() / 1000);
            long now = System.currentTimeMillis() / 1000;

            return suspensionEnd - now;

        } catch (Exception e) {
            Timber.e(e, TAG);
        }

        return 0;
    }

    /**
     * Takes seconds while the view takes milliseconds, so 300 becomes a 300,000 ms countdown.
     */
    protected void updateTimer(long remainingBanTime) {
        mCountdownView.start(remainingBanTime * 1000);
        mCountdownView.setOnCountdownEndListener(mCountdownEndListener);
    }
}
