package com.syvavia.Stream.requests;

public enum SearchRequestAction implements RPCAction {
    MESSAGES("search.messages");

    private final String action;

    SearchRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
