/*
 * Form statuses paired with their status strings, with conversion in both directions.
 */
package com.syvavia.form.model;

public enum FormStatusType {
    SUBMITTED("submitted"),
    DRAFTED("drafted"),
    APPROVED("approved"),
    REJECTED("rejected"),
    CANCEL("cancel"),
    OTHER("other"),
    UNKNOWN("");

    private final String statusString;

    FormStatusType(String statusString) {
        this.statusString = statusString;
    }

    public String getStatusString() {
        return statusString;
    }

    /**
     * Matching is exact and case-sensitive; keys that match nothing, null included, give UNKNOWN.
     */
    public static FormStatusType fromKeyString(String key) {
        for (FormStatusType type : values()) if (type.statusString.equals(key)) return type;
        return UNKNOWN;
    }
}
