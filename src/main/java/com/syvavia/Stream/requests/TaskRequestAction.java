package com.syvavia.Stream.requests;

public enum TaskRequestAction implements RPCAction {
    GET_ACTIVE_COUNT("taskv2.getActiveCount");

    private final String action;

    TaskRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
