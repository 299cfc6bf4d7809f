/*
 * Builds GroupUserDB queries filtered by gid and ordered by ascending index.
 */
package com.syvavia.realm;

import com.syvavia.Models.GroupUserDB;

import io.realm.Realm;
import io.realm.Sort;

public class GroupUserDBGetter extends DBGetter<GroupUserDB, GroupUserDBGetter> {
    private GroupUserDBGetter(Realm realm) {
        super(GroupUserDB.class, realm);
    }

    public static GroupUserDBGetter with() {
        return new GroupUserDBGetter(null);
    }

    public GroupUserDBGetter gidEqualTo(String value) {
        return add(query -> query.equalTo("gid", value));
    }

    /**
     * Fixed ascending, so the matching rows are listed from the lowest index upward.
     */
    public GroupUserDBGetter sortByIndex() {
        return sort("index", Sort.ASCENDING);
    }
}
