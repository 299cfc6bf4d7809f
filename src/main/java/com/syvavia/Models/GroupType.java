package com.syvavia.Models;

import com.google.common.base.Function;
import com.syvavia.eko.R;

import java.util.ArrayList;
import java.util.Collection;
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

    public static final Collection<GroupType> OLD_CHAT_GROUP_TYPES = EnumSet.noneOf(GroupType.class);
    public static final Collection<GroupType> NEW_CHAT_GROUP_TYPES = EnumSet.of(GROUP_V2, DIRECT_V2);
    public static final Collection<GroupType> FAST_CHAT_GROUP_TYPES = EnumSet.of(GROUP_V2, DIRECT_V2);
    public static final Collection<GroupType> UNLOCK_GROUP_TYPES = EnumSet.of(UNLOCK);
    public static final Collection<GroupType> WORKSPACE_GROUP_TYPES = EnumSet.of(PRIVATE, PUBLIC, PUBLIC_WORKSPACE, NETWORK);
    /** The numeric forms ({@link #parse}) of the fast-chat and workspace types. */
    public static final Collection<Integer> FAST_CHAT_GROUPS = codes(FAST_CHAT_GROUP_TYPES);
    public static final Collection<Integer> WORKSPACE_GROUPS = codes(WORKSPACE_GROUP_TYPES);
    public static final int Private = PRIVATE.ordinal();
    public static final int Network = NETWORK.ordinal();

    private final String apiKey;

    GroupType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /** The type's numeric form; -1 for an unknown key. */
    public static Integer parse(String apiKey) {
        GroupType type = fromApiString(apiKey);
        return type == null ? -1 : type.ordinal();
    }

    private static Collection<Integer> codes(Collection<GroupType> types) {
        Collection<Integer> codes = new ArrayList<>();
        for (GroupType type : types) {
            codes.add(type.ordinal());
        }
        return codes;
    }

    private boolean isChat() {
        return FAST_CHAT_GROUP_TYPES.contains(this);
    }

    public int getLeaveGroupConfirmTextResId() {
        return isChat() ? R.string.leave_chat_confirm : R.string.leave_workspace_confirm;
    }

    /** A text with one argument: the archive action's label. */
    public int getArchiveGroupConfirmTextResId() {
        return R.string.archive_group_confirm;
    }

    public int getMenuIconResId() {
        return this == UNLOCK ? R.drawable.ic_hubs : isChat() ? R.drawable.ic_nochat : R.drawable.ic_workspace_empty;
    }

    /** The colour behind the type's icon. */
    public int getGroupBackground() {
        return this == UNLOCK ? 0xFF00897B : isChat() ? 0xFF1E88E5 : 0xFF5E35B1;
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

    /** Chats hold a single thread; workspaces and the unlock forum hold many. */
    public boolean isSingleThread() {
        return isChat();
    }

    public int getProfileIconResId() {
        return getMenuIconResId();
    }
}
