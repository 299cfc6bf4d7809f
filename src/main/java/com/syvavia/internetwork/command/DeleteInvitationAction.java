/*
 * An invitation action whose label and color come from resources and whose request is the domain's
 * delete of the given invitation.
 */
package com.syvavia.internetwork.command;

import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;

import io.reactivex.Single;

public class DeleteInvitationAction implements InvitationAction {

    @Override
    public int getActionText() {
        return R.string.inter_network_delete_invitation;
    }

    @Override
    public int getActionTextColor() {
        return R.color.inter_network_remove_contact;
    }

    @Override
    public Single<?> getRequest(ExternalInvitation invitation, ExternalInvitationDomain domain) {
        // Returns the domain's Single as is; nothing is subscribed here.
        return domain.delete(invitation);
    }
}
