package com.syvavia.notification;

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
}
