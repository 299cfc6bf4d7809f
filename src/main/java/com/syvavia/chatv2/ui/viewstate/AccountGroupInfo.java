/*
 * Reads the group's type once, at construction, along with whether the signed-in user moderates
 * the group. It reads them from a Realm instance that is closed before the constructor returns.
 * The getters return these stored values and never query again.
 */
package com.syvavia.chatv2.ui.viewstate;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.member.enumtype.MemberType;

import io.realm.Realm;

/** The signed-in user's standing in a group: the group's type and whether they moderate it. */
public class AccountGroupInfo {
    private final GroupType groupType;
    private final boolean moderator;

    public AccountGroupInfo(String groupId) {
        try (Realm realm = RealmLogger.getInstance()) {
            GroupDB group = realm.where(GroupDB.class).equalTo("_id", groupId).findFirst();
            GroupUserDB me = realm.where(GroupUserDB.class).equalTo("gid", groupId)
                    .equalTo("_id", EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId()).findFirst();
            // A group missing from Realm gives a null type.
            groupType = group == null ? null : GroupType.fromApiString(group.getType());
            // The role comparison ignores case, and a user with no membership row in this group is
            // not a moderator.
            moderator = me != null && MemberType.MODERATOR.getValue().equalsIgnoreCase(me.getRole());
        }
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public boolean isModerator() {
        return moderator;
    }
}
