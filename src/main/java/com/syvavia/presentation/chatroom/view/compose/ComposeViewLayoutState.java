package com.syvavia.presentation.chatroom.view.compose;

/** What the compose bar's send button does: send the typed text, or record audio when nothing is typed. */
public enum ComposeViewLayoutState {
    TEXT,
    AUDIO
}
