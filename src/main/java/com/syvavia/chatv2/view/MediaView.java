/*
 * What a media page takes from its presenter: a list for a group or topic, the topic picker, the
 * topic name and the header counts.
 */
package com.syvavia.chatv2.view;

import com.syvavia.chatv2.model.MediaType;

public interface MediaView {
    void setupMediaListView(String groupId, String threadId, MediaType mediaType);

    void presentThreadInfoList(String groupId, MediaType mediaType, String currentThreadId, int groupMediaCount);

    void setGroupMediaCount(int count);

    void setThreadName(String name);

    void setThreadMediaCount(int count);
}
