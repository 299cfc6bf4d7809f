package com.syvavia.presentation.chatroom.view.compose;

import com.syvavia.chatv2.ui.customview.QuickReply;

/** Hands out the screen's compose bar once its views exist. */
public interface ComposeViewGetterListener {
    ComposeView getComposeView();

    QuickReply getQuickReply();
}
