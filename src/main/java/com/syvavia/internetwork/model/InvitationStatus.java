/*
 * Maps an invitation's status string to one of three states and gives the actions each state
 * offers.
 */
package com.syvavia.internetwork.model;

import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.internetwork.command.DeleteInvitationAction;
import com.syvavia.internetwork.command.InvitationAction;

import java.util.Collections;
import java.util.List;

public enum InvitationStatus {
    PENDING, ACCEPTED, DECLINED;

    public static InvitationStatus fromInvitation(ExternalInvitation invitation) {
        // Matching ignores case and falls back to PENDING; for example, "Accepted" gives ACCEPTED,
        // while null or "expired" gives PENDING.
        String status = invitation.getStatus();
        for (InvitationStatus s : values()) {
            if (s.name().equalsIgnoreCase(status)) return s;
        }
        return PENDING;
    }

    public static boolean isPending(InvitationStatus status) {
        return status == PENDING;
    }

    /** A pending invitation can be withdrawn; an answered one has no action (a long press deletes it). */
    public List<InvitationAction> getActions() {
        // Each call creates a new delete action; both returned lists are immutable.
        return this == PENDING ? Collections.singletonList(new DeleteInvitationAction()) : Collections.emptyList();
    }
}
