package com.syvavia.notification;

import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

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
}
