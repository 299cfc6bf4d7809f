package com.syvavia.Models;

import com.google.common.base.Function;
import com.syvavia.eko.R;

import java.util.EnumSet;
import java.util.Set;

/** The kinds of groups, by the type key the server sends. */
public enum GroupType {
    PRIVATE("private"),
    PUBLIC("public"),
    PUBLIC_WORKSPACE("publicWorkspace"),
    NETWORK("network"),
    ANNOUNCEMENT("announcement"),
    UNLOCK("unlock"),
    GROUP_V2("groupV2"),
    DIRECT_V2("directV2");

    public static final Function<GroupType, String> TO_API_KEY = GroupType::getApiKey;

    private final String apiKey;

    GroupType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /** The type with the given key; null for an unknown key. */
    public static GroupType fromApiString(String apiKey) {
        for (GroupType type : values()) {
            if (type.apiKey.equals(apiKey)) {
                return type;
            }
        }
        return null;
    }

    /** Workspaces: groups with threads of their own. */
    public static final Set<GroupType> WORKSPACE_GROUP_TYPES = EnumSet.of(PUBLIC, PUBLIC_WORKSPACE, NETWORK, ANNOUNCEMENT);

    /** One-to-one chats. */
    public static final Set<GroupType> DIRECT_GROUP_TYPES = EnumSet.of(DIRECT_V2);

    /** Chats, which hold a single thread; workspaces and the unlock forum hold many. */
    public boolean isSingleThread() {
        return !WORKSPACE_GROUP_TYPES.contains(this) && this != UNLOCK;
    }

    public int getProfileIconResId() {
        return WORKSPACE_GROUP_TYPES.contains(this) ? R.drawable.ic_hubs : R.drawable.ic_default_user;
    }
}
