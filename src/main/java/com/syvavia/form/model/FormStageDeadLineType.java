/*
 * Stage deadline kinds: fixed or relative.
 */
package com.syvavia.form.model;

public enum FormStageDeadLineType {
    FIXED("fixed"),
    RELATIVE("relative");

    private final String key;

    FormStageDeadLineType(String key) {
        this.key = key;
    }

    public boolean isRelativeType() {
        return this == RELATIVE;
    }

    /**
     * Only "relative" gives RELATIVE; any other key, null included, gives FIXED.
     */
    public static FormStageDeadLineType fromKeyString(String key) {
        return RELATIVE.key.equals(key) ? RELATIVE : FIXED;
    }
}
