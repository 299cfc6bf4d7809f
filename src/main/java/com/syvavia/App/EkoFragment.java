package com.syvavia.App;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.SpiceManager;
import com.syvavia.config.EkoConfig;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates {@link #getFragmentLayoutRes()} (when set) and binds the
 * subclass's views before onViewCreated; asks for an options menu when {@link #hasOptionMenu()}.
 */
public abstract class EkoFragment extends RxFragment {

  private EkoConfig config;

  protected int getFragmentLayoutRes() {
    return 0;
  }

  protected boolean hasOptionMenu() {
    return false;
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

  /** Called when the socket connects again after a loss. */
  public void onReconnected() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(hasOptionMenu());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    int layout = getFragmentLayoutRes();
    if (layout == 0) {
      return super.onCreateView(inflater, container, savedInstanceState);
    }
    View view = inflater.inflate(layout, container, false);
    ButterKnife.bind(this, view);
    return view;
  }
}
