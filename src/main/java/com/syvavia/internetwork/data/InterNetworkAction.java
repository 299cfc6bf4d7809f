/*
 * Names the RPC methods of the external-invitation service; each constant holds the method string
 * that getAction hands to the request layer.
 */
package com.syvavia.internetwork.data;

import com.syvavia.Stream.requests.RPCAction;

public enum InterNetworkAction implements RPCAction {
    SEND_INVITATION("externalInvitation.send"),
    DELETE_INVITATION("externalInvitation.delete"),
    GET_SENT_INVITATIONS("externalInvitation.getSent"),
    GET_EXTERNAL_CONTACTS("externalInvitation.getExternalContacts");

    /**
     * An event name rather than a callable method, so it stays a plain constant and is not one of
     * the enum values.
     */
    public static final String EVENT_CHANGED = "externalInvitation.changed";

    private final String action;

    InterNetworkAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
