/*
 * Maps archiving one set of cards or all cards to server methods carrying a "v0/" prefix.
 */
package com.syvavia.Stream.requests;

public enum CardRequestAction implements RPCAction {
    ARCHIVE_CARDS("v0/card.archive"),
    ARCHIVE_ALL_CARDS("v0/card.archiveAll");

    private final String action;

    CardRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
