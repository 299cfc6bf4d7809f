/*
 * Builds ThreadDB queries by group, type, name, archive and deletion flags, sorted by last
 * activity. It offers single-row getters for an _id lookup or the first match.
 */
package com.syvavia.realm;

import com.syvavia.Models.ThreadDB;

import io.realm.Realm;
import io.realm.Sort;

public class ThreadDBGetter extends DBGetter<ThreadDB, ThreadDBGetter> {
    private ThreadDBGetter(Realm realm) {
        super(ThreadDB.class, realm);
    }

    public static ThreadDBGetter with() {
        return new ThreadDBGetter(null);
    }

    /**
     * The returned getter's edit() updates rows matched by this filter and by any added before it.
     */
    public ThreadDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new ThreadDBSingleGetter(this);
    }

    public ThreadDBGetter gidEqualTo(String value) {
        return add(query -> query.equalTo("gid", value));
    }

    public ThreadDBGetter typeEqualTo(String value) {
        return add(query -> query.equalTo("type", value));
    }

    /**
     * Keeps every row whose name differs from the value.
     */
    public ThreadDBGetter nameNotEqualTo(String value) {
        return add(query -> query.notEqualTo("name", value));
    }

    public ThreadDBGetter archivedEqualTo(boolean value) {
        return add(query -> query.equalTo("archived", value));
    }

    public ThreadDBGetter isDeletedEqualTo(boolean value) {
        return add(query -> query.equalTo("isDeleted", value));
    }

    public ThreadDBGetter sortByLastActivity(Sort sort) {
        return sort("lastActivity", sort);
    }

    /**
     * With sortByLastActivity set, this is the first row in that order.
     */
    public ThreadDBSingleGetter first() {
        return new ThreadDBSingleGetter(this);
    }
}
