package com.syvavia.chatroom.view;

/** The chat room's "new messages below" button. */
public interface ScrollDownView {

    void inflateView();

    boolean isShow();

    void notifyNewMessage();

    void smoothScrollToLastMessage();
}
