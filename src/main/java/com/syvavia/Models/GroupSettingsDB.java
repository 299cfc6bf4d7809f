/*
 * Realm record of per-group settings keyed by _id: notification level, a member-managed flag, and
 * both a set name and a generated one.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupSettingsDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String notificationLevel;
    private boolean isMemberManaged;
    private String name;
    private String generatedGroupName;

    public String getName() {
        return name;
    }

    public String getGeneratedGroupName() {
        return generatedGroupName;
    }
}
