/*
 * Lists each kind of chat list with the group types it shows, and turns them into API keys. ALL
 * covers every type listed here, CHAT the two v2 types, and the forwarding kinds split direct
 * chats from group chats.
 */
package com.syvavia.chatroom.model;

import com.syvavia.Models.GroupType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The kinds of chat lists and the group types each one shows. */
public enum Type {
    ALL(GroupType.PRIVATE, GroupType.PUBLIC, GroupType.PUBLIC_WORKSPACE, GroupType.NETWORK, GroupType.UNLOCK,
            GroupType.GROUP_V2, GroupType.DIRECT_V2),
    CHAT(GroupType.GROUP_V2, GroupType.DIRECT_V2),
    DISCOVER(GroupType.UNLOCK),
    WORKSPACE(GroupType.PRIVATE, GroupType.PUBLIC, GroupType.PUBLIC_WORKSPACE, GroupType.NETWORK),
    MESSAGE_FORWARDING_DIRECT(GroupType.DIRECT_V2),
    MESSAGE_FORWARDING_GROUP(GroupType.PRIVATE, GroupType.PUBLIC, GroupType.PUBLIC_WORKSPACE, GroupType.NETWORK, GroupType.GROUP_V2);

    private final List<GroupType> groupTypes;

    Type(GroupType... groupTypes) {
        // A fixed-size list backed by the varargs array.
        this.groupTypes = Arrays.asList(groupTypes);
    }

    public List<GroupType> getGroupTypes() {
        return groupTypes;
    }

    /** The API keys of {@link #getGroupTypes()}. */
    public List<String> toGroupTypes() {
        List<String> keys = new ArrayList<>();
        // Keeps the declared order, so CHAT gives the key of GROUP_V2 and then that of DIRECT_V2.
        for (GroupType type : groupTypes) {
            keys.add(type.getApiKey());
        }
        return keys;
    }
}
