/*
 * One search hit read from the server's JSON through Gson reflection. The fields have no setters
 * and keep their JSON names. resultType says which kind of hit this is, and the id fields locate
 * it.
 */
package com.syvavia.search.model;

/** One search hit: a group, a thread or a message, with where it is. */
public class SearchMessageData {
    private String groupType;
    /**
     * The kind of hit; for a given kind, fields that do not apply may be absent and read as null
     * or zero.
     */
    private String resultType;
    private String groupName;
    private String threadName;
    private long messageLastActivity;
    private String messageAuthor;
    private String messageData;
    private String groupPicture;
    private boolean archived;
    /**
     * These three ids identify the hit's group, thread and message.
     */
    private String threadId;
    private String groupId;
    private String messageId;

    public String getGroupType() {
        return groupType;
    }

    public String getResultType() {
        return resultType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getThreadName() {
        return threadName;
    }

    public long getMessageLastActivity() {
        return messageLastActivity;
    }

    public String getMessageAuthor() {
        return messageAuthor;
    }

    public String getMessageData() {
        return messageData;
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public boolean isArchived() {
        return archived;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }
}
