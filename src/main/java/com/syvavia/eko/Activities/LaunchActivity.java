/*
 * Decides which screen the app starts on, then finishes itself so that only the chosen screen
 * remains. The stored account is read synchronously on the main thread through a freshly built
 * repository. Account.ERROR means that nobody is signed in.
 */
package com.syvavia.eko.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvavia.Models.AccountDB;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.crypto.PinLock;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.eko.intent.LoginIntent;
import com.syvavia.eko.intent.OpenPinLockIntent;
import com.syvavia.perform.common.intent.OpenHomeIntent;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.suspension.SuspendedUser;
import com.syvavia.suspension.SuspendedUserActivity;
import com.syvavia.thread_.model.Account;

/**
 * The launcher: without a stored account it opens the login screen, for a suspended one the suspension
 * countdown, with a PIN lock the lock screen, else the home screen.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountDB account = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl()))
                .execute(AccountDBGetter.with().first());
        if (account == Account.ERROR) {
            startActivity(new LoginIntent(this));
        } else if (account.getUser() != null && account.getUser().getSuspensionTime() + SuspendedUser.lastUpdate().get() / 1000
                - System.currentTimeMillis() / 1000 > SuspendedUser.MIN_BAN_TIME_IN_SEC) {
            // Chosen when the suspension time, plus the last suspension update converted to
            // seconds, minus the current time in seconds, exceeds MIN_BAN_TIME_IN_SEC. For
            // example, 100 + 1000 − 1050 = 50 opens this screen only if that minimum is below 50.
            // An account without a user skips this check.
            startActivity(new Intent(this, SuspendedUserActivity.class));
        } else if (PinLock.isEnabled()) {
            startActivity(new OpenPinLockIntent(this));
        } else {
            // The secure check is requested only on this path, where no PIN screen comes first.
            startActivity(new OpenHomeIntent(this).setCheckSecure(true));
        }
        // Runs on every path, so the launcher never stays in the back stack.
        finish();
    }
}
