/*
 * Dagger component that declares injection into the invitation and external-contacts fragments.
 */
package com.syvavia.internetwork.view;

import android.app.Application;

import com.syvavia.api.EkoClientProperties;

import dagger.BindsInstance;
import dagger.Component;

@Component
public interface ExternalInvitationFragmentComponent {

    void inject(InvitationFragment fragment);

    void inject(ExternalContactsFragment fragment);

    @Component.Factory
    interface Factory {
        /**
         * The application and client properties become injectable instances.
         */
        ExternalInvitationFragmentComponent create(@BindsInstance Application application,
                @BindsInstance EkoClientProperties clientProperties);
    }
}
