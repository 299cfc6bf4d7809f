/*
 * Dagger component that declares injection into the invite-external-user activity.
 */
package com.syvavia.internetwork.view;

import android.app.Application;

import com.syvavia.api.EkoClientProperties;

import dagger.BindsInstance;
import dagger.Component;

@Component
public interface ExternalInvitationActivityComponent {

    void inject(InviteExternalUserActivity activity);

    @Component.Factory
    interface Factory {
        /**
         * Both arguments are bound as instances, so anything in the graph can receive them.
         */
        ExternalInvitationActivityComponent create(@BindsInstance Application application,
                @BindsInstance EkoClientProperties clientProperties);
    }
}
