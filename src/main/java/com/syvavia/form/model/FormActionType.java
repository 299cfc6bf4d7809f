/*
 * Maps action keys to action types.
 */
package com.syvavia.form.model;

public enum FormActionType {
    CANCEL("cancel"),
    RESPONSE("response");

    private final String key;

    FormActionType(String key) {
        this.key = key;
    }

    /**
     * Only "cancel" gives CANCEL; any other key, null included, gives RESPONSE.
     */
    public static FormActionType fromKeyString(String key) {
        return CANCEL.key.equals(key) ? CANCEL : RESPONSE;
    }
}
