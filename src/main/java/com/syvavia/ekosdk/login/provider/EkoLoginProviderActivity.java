/*
 * Shows the icon and label of the app this activity runs in, then waits for a login result from
 * the view model and ends with that result returned to the caller. Success sends the account as
 * JSON under "account" with RESULT_OK. Failure sends a message under "error" with RESULT_CANCELED.
 * The view model is scoped to this activity, so a configuration change reuses the pending or
 * finished login instead of starting another.
 */
package com.syvavia.ekosdk.login.provider;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.syvavia.ekosdk.login.EkoLoginAccount;
import com.syvavia.ekosdk.sdk.R;
import com.google.gson.Gson;

import timber.log.Timber;

public class EkoLoginProviderActivity extends AppCompatActivity {

    private static final String TAG = EkoLoginProviderActivity.class.getName();

    private ImageView targetAppIconImageView;
    private TextView targetAppNameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eko_login_provider);

        targetAppIconImageView = findViewById(R.id.eko_login_provider_target_app_imageview);
        targetAppNameTextView = findViewById(R.id.eko_login_provider_target_app_textview);

        // The info belongs to the app hosting this activity, so the icon and label shown are those
        // of that app.
        ApplicationInfo applicationInfo = getApplicationInfo();
        targetAppIconImageView.setImageResource(applicationInfo.icon);
        targetAppNameTextView.setText(applicationInfo.loadLabel(getPackageManager()));

        EkoLoginProviderViewModel viewModel = ViewModelProviders.of(this).get(EkoLoginProviderViewModel.class);
        // Observing with this activity as lifecycle owner delivers the result only while it is
        // started, and a result posted earlier is delivered again on restart.
        viewModel.getEkoLoginToken().observe(this, result -> {
            if (result.isSuccess()) {
                finishSuccess(result.getAccount());
            } else {
                finishFailed(result.getException());
            }
        });


        Intent intent = getIntent();

        // getCallingPackage is null unless this activity was started for a result.
        Timber.tag(TAG).d("onCreate: getCallingPackage: %s", getCallingPackage());

        // The query parameters are only logged and play no part in the login.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            for (String key : data.getQueryParameterNames()) {
                String value = data.getQueryParameter(key);
                Timber.tag(TAG).d("intent data: key: %s value: %s", key, value);
            }
        }
    }

    private void finishSuccess(EkoLoginAccount account) {
        Gson gson = new Gson();
        Intent intent = new Intent();
        // The caller must read the key "account" and parse the JSON back into the account type.
        intent.putExtra("account", gson.toJson(account));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void finishFailed(Throwable t) {
        // The fallback text is used only when no throwable is given; a throwable without a message
        // still yields null here.
        String errorMessage = t != null ? t.getMessage() : "Login failed";
        Intent intent = new Intent();
        intent.putExtra("error", errorMessage);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
