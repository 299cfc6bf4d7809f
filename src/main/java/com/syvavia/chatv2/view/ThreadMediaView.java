/*
 * What a media list takes from its presenter: loading on or off, and the messages to show.
 */
package com.syvavia.chatv2.view;

import com.syvavia.Models.MessageDB;

import java.util.List;

public interface ThreadMediaView {
    void showLoadingStage(boolean loading);

    void updateView(List<MessageDB> mediaMessages);
}
