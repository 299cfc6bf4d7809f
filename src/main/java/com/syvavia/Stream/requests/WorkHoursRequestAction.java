/*
 * Maps reading and updating work-hours settings to their server methods, which sit under the user
 * entity.
 */
package com.syvavia.Stream.requests;

public enum WorkHoursRequestAction implements RPCAction {
    GET_WORK_HOURS_SETTINGS("user.getWorkHoursSettings"),
    UPDATE_WORK_HOURS_SETTINGS("user.updateWorkHoursSettings");

    private final String action;

    WorkHoursRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
