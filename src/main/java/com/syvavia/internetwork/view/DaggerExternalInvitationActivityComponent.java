/*
 * Hand-written injector for the invite activity. The factory ignores the application and client
 * properties it receives, and inject sets the activity's domain field.
 */
package com.syvavia.internetwork.view;

import android.app.Application;

import com.syvavia.api.EkoClientProperties;
import com.syvavia.external.ExternalInvitationDomain;

public final class DaggerExternalInvitationActivityComponent implements ExternalInvitationActivityComponent {

  private DaggerExternalInvitationActivityComponent() {
  }

  public static ExternalInvitationActivityComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(InviteExternalUserActivity activity) {
    // Each injection builds a fresh domain, so separate activities, or repeated injections, never
    // share one instance.
    activity.domain = new ExternalInvitationDomain();
  }

  private static final class Factory implements ExternalInvitationActivityComponent.Factory {
    @Override
    public ExternalInvitationActivityComponent create(Application application,
        EkoClientProperties clientProperties) {
      return new DaggerExternalInvitationActivityComponent();
    }
  }
}
