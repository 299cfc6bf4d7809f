package com.syvavia.search.listener;

/** Told on the main thread how a change to a group's members went. */
public interface MemberActionEventHandler {
    void onSuccess();

    void onError();
}
