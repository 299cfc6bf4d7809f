package com.syvavia.eko.Activities;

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
import com.syvavia.perform.common.intent.OpenHomeIntent;
import com.syvavia.util.realm.Accounts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in with a user name and password at the server, stores the account and opens home.
 */
public class LoginActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_button).setOnClickListener(this::login);
    }

    private void login(View button) {
        String username = ((EditText) findViewById(R.id.login_username)).getText().toString();
        String password = ((EditText) findViewById(R.id.login_password)).getText().toString();
        TextView error = findViewById(R.id.login_error);
        button.setEnabled(false);
        disposables.add(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl())
                .login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Accounts.INSTANCE.updateSelfUserId();
                    EkoConfigManager config = new EkoConfig().manage();
                    // Home's tabs follow the network's features, so its configuration is fetched and put in force first.
                    disposables.add(Eko.app().domain.getSocketConnect().execute(new EkoClientProperties())
                            .andThen(config.fetch()).andThen(config.activate()).onErrorComplete()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                startActivity(new OpenHomeIntent(this).setCheckSecure(false));
                                finish();
                            }));
                }, throwable -> {
                    button.setEnabled(true);
                    error.setText(throwable.getMessage());
                    error.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
