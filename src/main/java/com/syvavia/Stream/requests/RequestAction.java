/*
 * Maps broadcast-group listing, sending a broadcast and the banner list to server methods;
 * SEND_BROADCAST sends group.broadcast.
 */
package com.syvavia.Stream.requests;

public enum RequestAction implements RPCAction {
    GET_BROADCAST_GROUPS("group.getBroadcastGroups"),
    SEND_BROADCAST("group.broadcast"),
    GET_BANNERS("banner.getList");

    private final String action;

    RequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
