package com.syvavia.common.view;

import androidx.fragment.app.Fragment;

import com.syvavia.config.EkoConfig;

/** A fragment that reads the network's active feature configuration. */
public abstract class BaseFragment extends Fragment {

  private EkoConfig config;

  public EkoConfig getConfig() {
    if (config == null) {
      config = new EkoConfig();
    }
    return config;
  }
}
