/*
 * What a topic list takes: its collection, DiffUtil results, the general topic's unread count and
 * the empty state.
 */
package com.syvavia.chatv2.view;

import androidx.recyclerview.widget.DiffUtil;

import com.syvavia.chatv2.collection.ThreadCollection;

public interface ThreadListView {
    void initTopicList(ThreadCollection collection);

    void updateTopicListView(DiffUtil.DiffResult diffResult);

    void updateGeneralTopicUnreadCount(int count);

    void showEmptyStage(boolean empty);
}
