/*
 * Camera state of a participant; of maps true to ON and false to OFF.
 */
package com.syvavia.voip.internal.model;

public enum VideoMode {
    ON, OFF;

    public boolean isEnabled() {
        return this == ON;
    }

    public static VideoMode of(boolean enabled) {
        return enabled ? ON : OFF;
    }
}
