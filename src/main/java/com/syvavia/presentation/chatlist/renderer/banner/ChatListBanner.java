/*
 * A banner stored in Realm, keyed by its id, with a title and an optional end time.
 */
package com.syvavia.presentation.chatlist.renderer.banner;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChatListBanner extends RealmObject {
    @PrimaryKey
    private String _id;
    private long endDate;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Visible when there is no end date (0) or while the end time, in epoch milliseconds, is still
     * ahead.
     */
    public boolean shouldBeVisible() {
        return endDate == 0 || endDate > System.currentTimeMillis();
    }
}
