/*
 * Microphone state of a participant; isEnabled is true only for ON.
 */
package com.syvavia.voip.internal.model;

public enum AudioMode {
    ON, OFF;

    public boolean isEnabled() {
        return this == ON;
    }
}
