package com.syvavia.voip.internal.state;

/**
 * INCOMING: ringing here; JOINING: accepted or placed, joining the channel; ONGOING: in the
 * channel; ENDED: over.
 */
public enum CallState {
    INCOMING("incoming"),
    JOINING("joining"),
    ONGOING("ongoing"),
    ENDED("ended");

    private final String state;

    CallState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
