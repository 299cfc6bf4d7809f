package com.syvavia.common.voip;

import com.syvavia.voip.VoipCustomisation;
import com.syvavia.voip.internal.provider.ContextProvider;

/** The app's own name on call notifications. */
public class EkoVoipCustomisation implements VoipCustomisation {
  @Override
  public String getAppName() {
    return ContextProvider.get().getString(com.syvavia.R.string.app_name);
  }
}
