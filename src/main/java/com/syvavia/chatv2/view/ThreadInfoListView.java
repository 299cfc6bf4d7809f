/*
 * What the topic picker takes from its presenter: its collection, the all-topics and current-topic
 * titles, and a redraw signal.
 */
package com.syvavia.chatv2.view;

import com.syvavia.chatv2.collection.ThreadInfoCollection;
import com.syvavia.chatv2.model.MediaType;

public interface ThreadInfoListView {
    void setupList(ThreadInfoCollection collection, MediaType mediaType);

    void setAllTitleText(int count);

    void setThreadTitleText(String threadName, int count);

    void updateList();
}
