package com.syvavia.Group;

/** The group screens' shared rules. */
public class GroupViewController {

    /** What a group notifies its member of, in the order the notification dialog lists them. */
    public enum NotificationLevel {
        ALL("all"),
        MENTION("mention"),
        NONE("none");

        private final String level;

        NotificationLevel(String level) {
            this.level = level;
        }
    }

    public static String notificationLevelToString(NotificationLevel level) {
        return level.level;
    }
}
