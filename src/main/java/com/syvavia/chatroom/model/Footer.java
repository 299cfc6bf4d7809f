package com.syvavia.chatroom.model;

import com.syvavia.Models.GroupDB;

/** The loading row appended to a chat list while a page is requested. */
public class Footer extends GroupDB {

    private static final Footer INSTANCE = new Footer();

    public static GroupDB getInstance() {
        return INSTANCE;
    }

    @Override
    public String get_id() {
        return Footer.class.getName();
    }
}
