package com.syvavia.Models;

import com.google.common.base.Function;

import java.util.Collections;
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
    /** The one-to-one chats. */
    public static final Set<GroupType> DIRECT_GROUP_TYPES = Collections.unmodifiableSet(EnumSet.of(PRIVATE, DIRECT_V2));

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
}
