/*
 * RPC method names for the three member changes; each change request passes one as its action.
 */
package com.syvavia.member.request;

import com.syvavia.Stream.requests.RPCAction;

public enum MemberRequestAction implements RPCAction {
    ADD("group.addUser"),
    REMOVE("group.removeUser"),
    CHANGE_MEMBER_TYPE("group.changeMemberType");

    private final String action;

    MemberRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
