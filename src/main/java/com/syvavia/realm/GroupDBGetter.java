/*
 * Builds GroupDB queries from equality, inequality, membership and count filters with three sort
 * keys, and offers a single-row getter for a lookup by _id.
 */
package com.syvavia.realm;

import com.syvavia.Models.GroupDB;

import io.realm.Realm;
import io.realm.Sort;

public class GroupDBGetter extends DBGetter<GroupDB, GroupDBGetter> {
    private GroupDBGetter(Realm realm) {
        super(GroupDB.class, realm);
    }

    public static GroupDBGetter with() {
        return new GroupDBGetter(null);
    }

    /**
     * The _id filter stays in the shared commands, so edit() on the returned getter updates rows
     * by these same filters.
     */
    public GroupDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new GroupDBSingleGetter(this);
    }

    public GroupDBGetter _idNotEqualTo(String value) {
        return add(query -> query.notEqualTo("_id", value));
    }

    /**
     * Matches rows whose type equals any element of the array.
     */
    public GroupDBGetter typeIn(String[] value) {
        return add(query -> query.in("type", value));
    }

    public GroupDBGetter isArchivedEqualTo(boolean value) {
        return add(query -> query.equalTo("isArchived", value));
    }

    public GroupDBGetter isPartOfGroupEqualTo(boolean value) {
        return add(query -> query.equalTo("isPartOfGroup", value));
    }

    public GroupDBGetter isEnabledEqualTo(boolean value) {
        return add(query -> query.equalTo("isEnabled", value));
    }

    public GroupDBGetter deletedEqualTo(boolean value) {
        return add(query -> query.equalTo("deleted", value));
    }

    /**
     * The comparison is strict: userCountGreaterThan(1) keeps a group with 2 users and drops one
     * with 1.
     */
    public GroupDBGetter userCountGreaterThan(int value) {
        return add(query -> query.greaterThan("userCount", value));
    }

    public GroupDBGetter groupUserCountGreaterThan(int value) {
        return add(query -> query.greaterThan("groupUserCount", value));
    }

    public GroupDBGetter isPinnedEqualTo(boolean value) {
        return add(query -> query.equalTo("isPinned", value));
    }

    /**
     * Each sort call adds a key after earlier ones, so the first sort chosen decides the main
     * order.
     */
    public GroupDBGetter sortByLastActivity(Sort sort) {
        return sort("lastActivity", sort);
    }

    public GroupDBGetter sortByUserCount(Sort sort) {
        return sort("userCount", sort);
    }

    public GroupDBGetter sortByName(Sort sort) {
        return sort("name", sort);
    }
}
