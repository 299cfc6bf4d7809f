/*
 * Names the RPC actions for pinning and unpinning a chat; each constant returns its action text
 * through getAction.
 */
package com.syvavia.domain.group;

import com.syvavia.Stream.requests.RPCAction;

public enum GroupRequestEndpoint implements RPCAction {
    PIN_CHAT("group.pin"),
    UNPIN_CHAT("group.unpin");

    private final String action;

    GroupRequestEndpoint(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
