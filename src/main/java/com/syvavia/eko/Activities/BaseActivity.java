package com.syvavia.eko.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.octo.android.robospice.SpiceManager;
import com.syvavia.App.Eko;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.config.EkoConfig;
import com.syvavia.crypto.PinLock;
import com.syvavia.eko.R;
import com.syvavia.network.connection.ConnectionStateOwner;
import com.syvavia.perform.common.model.Uber;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.venmo.android.pin.PinListener;

import butterknife.ButterKnife;

/**
 * Base of the app's screens, a lifecycle provider for the rx extensions. When a subclass names its
 * layout in {@link #getActivityLayoutRes()}, onCreate sets it, binds the views, makes the layout's
 * toolbar the action bar and lets {@link #setupSupportActionBar(ActionBar)} set it up.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ConnectionStateOwner {

  /** Follows the connection for this screen once observed: {@code RxSocketConnectionState.observe(this, connectionStateController)}. */
  protected final ConnectionStateController connectionStateController = new ConnectionStateController(this);

  private ProgressDialog progressDialog;
  private EkoConfig config;
  private boolean stopped = true;

  protected int getActivityLayoutRes() {
    return 0;
  }

  protected void setupSupportActionBar(ActionBar actionBar) {
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int layout = getActivityLayoutRes();
    if (layout == 0) {
      return;
    }
    setContentView(layout);
    ButterKnife.bind(this);
    View toolbar = findViewById(R.id.toolbar);
    if (toolbar instanceof Toolbar) {
      setSupportActionBar((Toolbar) toolbar);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      setupSupportActionBar(actionBar);
    }
  }

  @Override
  protected void onStart() {
    // The PIN lock guards a screen the app comes back to from the background, not one opened inside it.
    getIntent().putExtra(PinLock.TAG, Eko.getLifecycle().isAppInBackground());
    super.onStart();
    stopped = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!(this instanceof PinListener)) {
      PinLock.recheckWithActivity(this);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    PinLock.recheckWithRequestCode(this, requestCode);
  }

  @Override
  protected void onStop() {
    stopped = true;
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    dismissProgressDialog();
    super.onDestroy();
  }

  /** True while the screen is not started, when no fragment may be committed. */
  public boolean isStopped() {
    return stopped;
  }

  /** The network's active feature configuration. */
  public EkoConfig getConfig() {
    if (config == null) {
      config = new EkoConfig();
    }
    return config;
  }

  protected SpiceManager spiceManager() {
    return EkoSpiceManager.get();
  }

  @Override
  public LifecycleOwner getLifecycleOwner() {
    return this;
  }

  @Override
  public Uber getUber() {
    return new Uber(getIntent());
  }

  /** Called on the first connection seen by this screen. */
  @Override
  public void onFirstConnection() {
  }

  /** Called when the socket connects again after a loss. */
  @Override
  public void onReconnected() {
  }

  /** Called when the socket connection is lost. */
  @Override
  public void onDisconnected() {
  }

  @Override
  public void showProgressDialog() {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage(getString(R.string.general_loading));
      progressDialog.setCancelable(false);
    }
    if (!progressDialog.isShowing() && !isFinishing()) {
      progressDialog.show();
    }
  }

  @Override
  public void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
