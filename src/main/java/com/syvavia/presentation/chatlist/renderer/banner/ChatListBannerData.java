/*
 * Holds the list of banners that Realm stores for the chat list.
 */
package com.syvavia.presentation.chatlist.renderer.banner;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatListBannerData extends RealmObject {
    private RealmList<ChatListBanner> banner;

    public RealmList<ChatListBanner> getBanner() {
        return banner;
    }

    public void setBanner(RealmList<ChatListBanner> banner) {
        this.banner = banner;
    }

    /**
     * True if at least one banner is visible now. False for a null or empty list, or when every
     * banner has ended.
     */
    public boolean shouldBeAdded() {
        if (banner != null) {
            for (ChatListBanner item : banner) {
                if (item.shouldBeVisible()) {
                    return true;
                }
            }
        }
        return false;
    }
}
