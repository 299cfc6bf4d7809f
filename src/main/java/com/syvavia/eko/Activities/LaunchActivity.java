package com.syvavia.eko.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.Models.AccountDB;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.eko.intent.LoginIntent;
import com.syvavia.perform.common.intent.OpenHomeIntent;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.thread_.model.Account;

/**
 * The launcher: without a stored account it opens the login screen, with one the home screen.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountDB account = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl()))
                .execute(AccountDBGetter.with().first());
        if (account == Account.ERROR) {
            startActivity(new LoginIntent(this));
        } else {
            startActivity(new OpenHomeIntent(this).setCheckSecure(true));
        }
        finish();
    }
}
