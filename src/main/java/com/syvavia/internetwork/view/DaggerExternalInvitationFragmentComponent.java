/*
 * Injector for the two invitation fragments. The factory ignores its arguments, and each inject
 * call assigns the fragment's domain field directly.
 */
package com.syvavia.internetwork.view;

import android.app.Application;

import com.syvavia.api.EkoClientProperties;
import com.syvavia.external.ExternalInvitationDomain;

public final class DaggerExternalInvitationFragmentComponent implements ExternalInvitationFragmentComponent {

  private DaggerExternalInvitationFragmentComponent() {
  }

  public static ExternalInvitationFragmentComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(InvitationFragment fragment) {
    // A new domain on each call, so two fragments injected from one component still get separate
    // instances.
    fragment.domain = new ExternalInvitationDomain();
  }

  @Override
  public void inject(ExternalContactsFragment fragment) {
    fragment.domain = new ExternalInvitationDomain();
  }

  private static final class Factory implements ExternalInvitationFragmentComponent.Factory {
    @Override
    public ExternalInvitationFragmentComponent create(Application application,
        EkoClientProperties clientProperties) {
      return new DaggerExternalInvitationFragmentComponent();
    }
  }
}
