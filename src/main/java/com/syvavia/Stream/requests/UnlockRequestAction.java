package com.syvavia.Stream.requests;

public enum UnlockRequestAction implements RPCAction {
    THREAD_DELETE("unlock.deleteThread"),
    GET_LEADERBOARD("unlock.getLeaderboard");

    private final String action;

    UnlockRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
