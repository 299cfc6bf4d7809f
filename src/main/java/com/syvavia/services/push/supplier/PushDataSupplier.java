package com.syvavia.services.push.supplier;

/**
 * What the app's notifications share: the group they are bundled in.
 */
public class PushDataSupplier {

    public static final PushDataSupplier DEFAULT = new PushDataSupplier("com.ekocustom.cppc.notification.group");

    private final String groupId;

    private PushDataSupplier(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
