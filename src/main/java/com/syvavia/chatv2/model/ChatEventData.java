package com.syvavia.chatv2.model;

/** Someone posted in another topic of the chat room's group. PROXY stands for "no event". */
public class ChatEventData {
    public static final ChatEventData PROXY = new ChatEventData("", "", "");

    private final String userName;
    private final String topicName;
    private final String topicId;

    public ChatEventData(String userName, String topicName, String topicId) {
        this.userName = userName;
        this.topicName = topicName;
        this.topicId = topicId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }
}
