/*
 * Maps thread operations to server method names; SYNC is what ThreadSyncRequest sends, and
 * QUERY_UNLOCK is a method separate from QUERY.
 */
package com.syvavia.Stream.requests;

public enum ThreadRequestAction implements RPCAction {
    GET_BY_ID("thread.get"),
    QUERY("thread.query"),
    QUERY_UNLOCK("thread.queryUnlock"),
    MARK_READ("thread.markRead"),
    DELETE("thread.delete"),
    SET_ARCHIVE_STATE("thread.setArchiveState"),
    SYNC("thread.sync"),
    GET_MEDIA("thread.getMedia"),
    GET_FOR_SHARING_IN("thread.getForSharingIn");

    private final String action;

    ThreadRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
