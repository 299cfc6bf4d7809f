package com.syvavia.recents.model;

import com.syvavia.Models.GroupUserDB;

/** Placeholder rows of a member list: a member not loaded yet, and the list's footer. */
public class GroupUser {
    public static final GroupUserDB PROXY = new GroupUserDB();
    public static final GroupUserDB FOOTER = new GroupUserDB();

    public static boolean isProxy(GroupUserDB user) {
        return user == PROXY;
    }

    public static boolean isFooter(GroupUserDB user) {
        return user == FOOTER;
    }
}
