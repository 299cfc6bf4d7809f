/*
 * Signs a user in and then hands over to LaunchActivity. Typed credentials and an auth code taken
 * from the intent both go through signIn. signIn runs the repository call on the io scheduler and
 * returns to the main thread. After success it connects the socket, fetches and activates the
 * configuration, then opens LaunchActivity and finishes. A sign-in failure instead shows its
 * message on the form.
 */
package com.syvavia.eko.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ekocustom.cppc.R;
import com.syvavia.App.Eko;
import com.syvavia.api.EkoClientProperties;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoConfigManager;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.intent.LoginIntent;
import com.syvavia.register.intent.AuthenticateWebView;
import com.syvavia.util.realm.Accounts;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in at the server with a user name and password, or with the code a sign-in page handed
 * back (its "single sign-on" button opens that page), stores the account and opens the launcher.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Holds both the sign-in chain and the follow-up connect chain. It is cleared in onDestroy so
     * that neither chain calls back into a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_button).setOnClickListener(this::login);
        // The page address is the stored server HTTP address with /sso appended.
        findViewById(R.id.login_sso).setOnClickListener(v -> startActivity(new AuthenticateWebView(this)
                .withUrl(EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/sso").withTitle(getString(R.string.login_sso))));
        // An intent that carries a code signs in at once with that code and its region, without a
        // button press. The login button is only disabled during that sign-in.
        String authCode = LoginIntent.getAuthCode(getIntent());
        if (authCode != null) {
            signIn(findViewById(R.id.login_button), repository().loginWithCode(authCode, LoginIntent.getRegionCode(getIntent())));
        }
    }

    /**
     * Each sign-in attempt gets a new repository built from new local and remote stores.
     */
    private static AccountRepositoryImpl repository() {
        return new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl());
    }

    /**
     * Both fields are sent as typed, without trimming or a check for empty text.
     */
    private void login(View button) {
        String username = ((EditText) findViewById(R.id.login_username)).getText().toString();
        String password = ((EditText) findViewById(R.id.login_password)).getText().toString();
        signIn(button, repository().login(username, password));
    }

    private void signIn(View button, Completable signingIn) {
        TextView error = findViewById(R.id.login_error);
        // Disabled so that a second tap cannot start another sign-in; it is re-enabled only on
        // failure.
        button.setEnabled(false);
        disposables.add(signingIn
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Runs on the main thread after the sign-in completes. The self user id is
                    // refreshed before the socket connect starts.
                    Accounts.INSTANCE.updateSelfUserId();
                    EkoConfigManager config = new EkoConfig().manage();
                    // Home's tabs follow the network's features, so its configuration is fetched and put in force first;
                    // then the launcher opens what it would for the account (the suspension countdown, the PIN lock, home).
                    disposables.add(Eko.app().domain.getSocketConnect().execute(new EkoClientProperties())
                            .andThen(config.fetch()).andThen(config.activate()).onErrorComplete()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // Reached even when connecting or configuring fails, because
                                // onErrorComplete turns any error in that chain into completion.
                                startActivity(new Intent(this, LaunchActivity.class));
                                finish();
                            }));
                }, throwable -> {
                    // On failure the button becomes usable again and the error's message is shown.
                    // A null message leaves the text empty.
                    button.setEnabled(true);
                    error.setText(throwable.getMessage());
                    error.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposes both chains while keeping the container usable.
        disposables.clear();
        super.onDestroy();
    }
}
