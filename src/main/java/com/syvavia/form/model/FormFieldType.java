/*
 * Maps a field's type key to a field type.
 */
package com.syvavia.form.model;

public enum FormFieldType {
    ACTION("action"),
    ATTACHMENT("attachment"),
    OTHER("");

    private final String key;

    FormFieldType(String key) {
        this.key = key;
    }

    /**
     * Keys other than "action" and "attachment", null included, give OTHER.
     */
    public static FormFieldType fromKeyString(String key) {
        for (FormFieldType type : values()) if (type.key.equals(key)) return type;
        return OTHER;
    }
}
