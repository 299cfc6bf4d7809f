/*
 * Maps seven search scopes to server method names; TARGET_GROUP_CHAT and TARGET_GROUP_CHAT_V2 name
 * separate methods, so switching constants switches the server method called.
 */
package com.syvavia.Stream.requests;

public enum SearchRequestAction implements RPCAction {
    MESSAGES("search.messages"),
    CHAT("search.chat"),
    MESSAGE("search.message"),
    GROUP_THREAD("search.groupThread"),
    GROUP_MESSAGE("search.groupMessage"),
    TARGET_GROUP_CHAT("search.targetGroupChat"),
    TARGET_GROUP_CHAT_V2("search.targetGroupChatV2");

    private final String action;

    SearchRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
