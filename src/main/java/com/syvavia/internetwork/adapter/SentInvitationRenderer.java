/*
 * Fills an InvitationRenderer row for an invitation the user sent. It inflates the row layout and
 * finds the stored user whose email equals the invitation meta's email. It then writes that user's
 * full name, and asks for the action button only when the invitation's status offers actions.
 */
package com.syvavia.internetwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;
import com.syvavia.internetwork.model.InvitationStatus;

/** A row of an invitation the signed-in user sent. */
public class SentInvitationRenderer extends InvitationRenderer {

    public SentInvitationRenderer(ExternalInvitationDomain domain) {
        super(domain);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false returns the inflated row itself instead of attaching it to parent.
        return inflater.inflate(R.layout.internetwork_invitation_row, parent, false);
    }

    @Override
    protected UserDB getCorrespondingUser(ExternalInvitation externalInvitation) {
        // Returns the first stored user with exactly that email, or null when none matches.
        return RealmLogger.getInstance().where(UserDB.class).equalTo("email", externalInvitation.getMeta().getEmail()).findFirst();
    }

    /** Names whom the invitation invites. */
    @Override
    protected void render(Context context, ExternalInvitation externalInvitation, UserDB userDB) {
        ((TextView) getRootView().findViewById(R.id.internetwork_invitation_name)).setText(User.fullName(userDB));
    }

    @Override
    protected boolean shouldShowAction(InvitationStatus status) {
        // A status with an empty action list hides the action; any listed action shows it.
        return !status.getActions().isEmpty();
    }
}
