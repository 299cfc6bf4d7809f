package com.syvavia.internetwork.model;

import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.internetwork.command.InvitationAction;

import java.util.Collections;
import java.util.List;

public enum InvitationStatus {
    PENDING, ACCEPTED, DECLINED;

    public static InvitationStatus fromInvitation(ExternalInvitation invitation) {
        String status = invitation.getStatus();
        for (InvitationStatus s : values()) {
            if (s.name().equalsIgnoreCase(status)) return s;
        }
        return PENDING;
    }

    public static boolean isPending(InvitationStatus status) {
        return status == PENDING;
    }

    public List<InvitationAction> getActions() {
        return Collections.emptyList();
    }
}
