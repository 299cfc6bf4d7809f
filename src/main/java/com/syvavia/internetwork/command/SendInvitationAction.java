/*
 * Supplies the send button's label and colour, and when the user picks it, passes the invitation
 * to the domain's send call and returns that Single for the caller to subscribe to.
 */
package com.syvavia.internetwork.command;

import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;

import io.reactivex.Single;

public class SendInvitationAction implements InvitationAction {

    @Override
    public int getActionText() {
        return R.string.ui_inter_network_send;
    }

    @Override
    public int getActionTextColor() {
        return R.color.AppPrimaryColor;
    }

    @Override
    public Single<?> getRequest(ExternalInvitation invitation, ExternalInvitationDomain domain) {
        return domain.send(invitation);
    }
}
