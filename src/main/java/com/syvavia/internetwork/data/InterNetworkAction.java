package com.syvavia.internetwork.data;

import com.syvavia.Stream.requests.RPCAction;

public enum InterNetworkAction implements RPCAction {
    SEND_INVITATION("externalInvitation.send");

    private final String action;

    InterNetworkAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
