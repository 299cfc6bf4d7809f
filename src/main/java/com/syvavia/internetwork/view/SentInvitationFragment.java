/*
 * Fills the invitation list from the domain's sent invitations and refetches the whole list on
 * each change event. Both subscriptions end with the fragment's lifecycle.
 */
package com.syvavia.internetwork.view;

import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.internetwork.adapter.SentInvitationRenderer;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;

/** The invitations the signed-in user sent. */
public class SentInvitationFragment extends InvitationFragment {

    @Override
    void syncInvitations() {
        // Each call starts a new fetch; results go to the base class's onResult.
        domain.getSent()
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(this::onResult, new ErrorConsumer());
    }

    @Override
    void subscribeToChanges() {
        domain.onChange()
                .compose(com.syvavia.rxlifecycle.extension.java.FlowableExtension.untilLifecycleEnd(this))
                .subscribe(ignore -> syncInvitations(), new ErrorConsumer());
    }

    @Override
    BaseRenderer<ExternalInvitation> createRenderer() {
        // Rows get the same domain instance, so their actions go through it.
        return new SentInvitationRenderer(domain);
    }
}
