/*
 * Maps four unlock methods to constants; THREAD_DELETE sends unlock.deleteThread, distinct from
 * ThreadRequestAction.DELETE's thread.delete.
 */
package com.syvavia.Stream.requests;

public enum UnlockRequestAction implements RPCAction {
    THREAD_DELETE("unlock.deleteThread"),
    GET_LEADERBOARD("unlock.getLeaderboard"),
    GET_NOTIFICATIONS("unlock.getNotifications"),
    READ_NOTIFICATIONS("unlock.readNotifications");

    private final String action;

    UnlockRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
