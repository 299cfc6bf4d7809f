package com.syvavia.internetwork.command;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.external.ExternalInvitationDomain;

import io.reactivex.Single;

/** Something the user can do with an invitation: its button and the server call it makes. */
public interface InvitationAction {

    @StringRes
    int getActionText();

    @ColorRes
    int getActionTextColor();

    Single<?> getRequest(ExternalInvitation invitation, ExternalInvitationDomain domain);
}
