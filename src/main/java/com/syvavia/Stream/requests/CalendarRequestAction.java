/*
 * Maps two calendar operations to server method names, which getAction returns for building
 * requests.
 */
package com.syvavia.Stream.requests;

public enum CalendarRequestAction implements RPCAction {
    GET_EVENTS("calendar.getEvents"),
    CREATE("calendar.create");

    private final String action;

    CalendarRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
