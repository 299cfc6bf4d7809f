package com.syvavia.presentation.chatlist.renderer.banner;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChatListBanner extends RealmObject {
    @PrimaryKey
    private String _id;
    private long endDate;

    public String get_id() {
        return _id;
    }

    public boolean shouldBeVisible() {
        return endDate == 0 || endDate > System.currentTimeMillis();
    }
}
