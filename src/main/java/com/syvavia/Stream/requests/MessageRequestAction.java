/*
 * Maps message operations to server method names: fetch, queries, create, edit, delete, forward,
 * translate and audio URL lookup. GET_BY_ID sends message.get.
 */
package com.syvavia.Stream.requests;

public enum MessageRequestAction implements RPCAction {
    GET_BY_ID("message.get"),
    TRANSLATE("message.translate"),
    FORWARD("message.forward"),
    GET_AUDIO_URL("message.getAudioUrl"),
    QUERY_UNLOCK("message.queryUnlock"),
    QUERY("message.query"),
    CREATE("message.create"),
    EDIT("message.edit"),
    DELETE("message.delete");

    private final String action;

    MessageRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
