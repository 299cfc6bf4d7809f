package com.syvavia.Models;

import com.syvavia.eko.R;

/** What a group notifies the user of, by the level the server keeps. */
public enum GroupNotificationType {
    ALL("all", 0),
    MENTION("mention", R.drawable.ic_notification_mention),
    NONE("none", R.drawable.ic_notification_off);

    private final String level;
    private final int drawableRes;

    GroupNotificationType(String level, int drawableRes) {
        this.level = level;
        this.drawableRes = drawableRes;
    }

    public String getLevel() {
        return level;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    /** The type of the given level; ALL when none is set. */
    public static GroupNotificationType fromLevel(String level) {
        for (GroupNotificationType type : values()) {
            if (type.level.equals(level)) {
                return type;
            }
        }
        return ALL;
    }
}
