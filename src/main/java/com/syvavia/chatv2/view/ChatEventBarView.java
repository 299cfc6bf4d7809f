/*
 * What a chat event bar takes: persistent counts, realtime event text, hiding that bar, and
 * navigating to a topic by chat group id.
 */
package com.syvavia.chatv2.view;

import com.syvavia.chatv2.model.ChatEventData;

public interface ChatEventBarView {
    void updatePersistentBarText(int totalUnReadMessages, int totalMentionCount, int newTopicCount, int unReadTopicCount, int activeCount);

    void updateRealtimeBarText(ChatEventData chatEventData);

    void hideRealtimeBar();

    void navigateToTopic(String chatGroupID);
}
