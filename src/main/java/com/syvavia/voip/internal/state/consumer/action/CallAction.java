/*
 * Maps the call_action extra to accept or reject; fromActionName returns null for any other name,
 * including null.
 */
package com.syvavia.voip.internal.state.consumer.action;

public enum CallAction {
    ACCEPT("accept"),
    REJECT("reject");

    private final String actionName;

    CallAction(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    public static CallAction fromActionName(String actionName) {
        for (CallAction action : values()) {
            if (action.actionName.equals(actionName)) {
                return action;
            }
        }
        return null;
    }
}
