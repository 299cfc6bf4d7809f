/*
 * Realm record of a group, keyed by _id and written from server JSON by Group.createOrUpdate. That
 * method turns type into groupType through GroupType.parse, converts lastActivity with
 * Thread.millis and turns members sent as bare ids into user objects before storing. Group reads
 * the name and users to build a title.
 */
package com.syvavia.Models;

import com.syvavia.chatv2.model.MediaInfoDB;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String name;
    /**
     * The server's type key kept as received, alongside its numeric form in groupType.
     */
    private String type;
    /**
     * GroupType ordinal from parse, e.g. "groupV2" gives 6 and an unknown key -1; an unset value
     * reads 0, which is also PRIVATE's code.
     */
    private int groupType;
    private int unreadCount;
    private int mentionCount;
    private long lastActivity;
    private boolean isPartOfGroup;
    private boolean isArchived;
    private boolean isEnabled;
    private boolean isPinned;
    private boolean deleted;
    private boolean showEngagement;
    private float engagementPercent;
    private String picture;
    /**
     * Each entry is a user row: createOrUpdate wraps any id-only member as {"_id": id} first.
     */
    private RealmList<UserDB> users;
    private MediaInfoDB mediaInfo;
    /**
     * Boxed, so it can be null, unlike groupUserCount; getGroupMemberSize counts the stored list
     * instead.
     */
    private Integer userCount;
    private int groupUserCount;
    private int totalMessageCount;
    private String notificationLevel;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getMentionCount() {
        return mentionCount;
    }

    public void setMentionCount(int mentionCount) {
        this.mentionCount = mentionCount;
    }

    public void setLastActivity(long lastActivity) {
        this.lastActivity = lastActivity;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public boolean getPartOfGroup() {
        return isPartOfGroup;
    }

    public boolean getShowEngagement() {
        return showEngagement;
    }

    public float getEngagementPercent() {
        return engagementPercent;
    }

    public String getPicture() {
        return picture;
    }

    public RealmList<UserDB> getUsers() {
        return users;
    }

    public MediaInfoDB getMediaInfo() {
        return mediaInfo;
    }

    public Integer getUserCount() {
        return userCount;
    }

    /**
     * Counts locally stored members, not a server count; 0 when the list is null.
     */
    public int getGroupMemberSize() {
        return users == null ? 0 : users.size();
    }

    /**
     * A null or unknown level gives ALL, since fromLevel falls through when no level matches.
     */
    public GroupNotificationType getGroupNotificationType() {
        return GroupNotificationType.fromLevel(notificationLevel);
    }
}
