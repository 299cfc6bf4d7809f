package com.syvavia.notification;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

import java.util.Collection;

import timber.log.Timber;

/** The app's badge counts, read from the stored preferences. */
public class BadgesSingleton {

    private static final BadgesSingleton INSTANCE = new BadgesSingleton();

    public static BadgesSingleton getInstance() {
        return INSTANCE;
    }

    public int getCardBadgeCount() {
        return EkoSharedPreferencesSingleWrapper.INSTANCE.cardBadgeCount();
    }

    /** Messages of the thread after the last one read here. */
    public int getSyncedUnreadCount(ThreadUnreadDB unread) {
        return Math.max(0, unread.getMessageCount() - 1 - unread.getReadToSegment());
    }

    /** Unread messages of the workspaces. */
    public int getPublicGroupBadgeCount() {
        return unread(GroupType.WORKSPACE_GROUP_TYPES);
    }

    /** Unread messages of the chats. */
    public int getPrivateChatBadgeCount() {
        return unread(GroupType.FAST_CHAT_GROUP_TYPES);
    }

    /** Unread topics of the hubs. */
    public int getHubTopicBadgeCount() {
        return unread(GroupType.UNLOCK_GROUP_TYPES);
    }

    public int getWorkflowBadgeCount() {
        return EkoSharedPreferencesSingleWrapper.INSTANCE.workflowBadgeCount();
    }

    /** Forgets the stored task, form, card and workflow badges. */
    public void clearAllBadgeCount() {
        EkoSharedPreferences.INSTANCE.taskBadgeCount().set(0);
        EkoSharedPreferences.INSTANCE.formBadgeCount().set(0);
        EkoSharedPreferences.INSTANCE.cardBadgeCount().set(0);
        EkoSharedPreferences.INSTANCE.workflowBadgeCount().set(0);
    }

    /** The app's badge: every unread count added up. */
    public void recalculateApplicationBadgeCount() {
        int total = getPublicGroupBadgeCount() + getPrivateChatBadgeCount() + getHubTopicBadgeCount() + getCardBadgeCount()
                + getWorkflowBadgeCount() + EkoSharedPreferencesSingleWrapper.INSTANCE.taskBadgeCount()
                + EkoSharedPreferencesSingleWrapper.INSTANCE.formBadgeCount();
        Timber.d("application badge: %d", total);
    }

    private static int unread(Collection<GroupType> types) {
        int total = 0;
        for (GroupDB group : RealmLogger.getInstance().where(GroupDB.class).equalTo("isArchived", false)
                .equalTo("isPartOfGroup", true).equalTo("deleted", false).findAll()) {
            if (types.contains(GroupType.fromApiString(group.getType()))) {
                total += group.getUnreadCount();
            }
        }
        return total;
    }
}
