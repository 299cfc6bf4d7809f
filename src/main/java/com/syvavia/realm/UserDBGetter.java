/*
 * Builds UserDB queries by _id, a set of ids or the favorite flag, ordered by contact index or
 * sorting key.
 */
package com.syvavia.realm;

import com.syvavia.Models.UserDB;

import io.realm.Realm;
import io.realm.Sort;

public class UserDBGetter extends DBGetter<UserDB, UserDBGetter> {
    private UserDBGetter(Realm realm) {
        super(UserDB.class, realm);
    }

    public static UserDBGetter with() {
        return new UserDBGetter(null);
    }

    /**
     * Returns a single-row getter, so other filters must be chained before this call.
     */
    public UserDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new UserDBSingleGetter(this);
    }

    public UserDBGetter _idIn(String[] value) {
        return add(query -> query.in("_id", value));
    }

    public UserDBGetter isFavoriteContactEqualTo(boolean value) {
        return add(query -> query.equalTo("isFavoriteContact", value));
    }

    /**
     * Ascending only; calling both sorts makes the second one the tiebreaker.
     */
    public UserDBGetter sortByContact_index() {
        return sort("contact_index", Sort.ASCENDING);
    }

    public UserDBGetter sortByContactSortingKey() {
        return sort("contactSortingKey", Sort.ASCENDING);
    }
}
