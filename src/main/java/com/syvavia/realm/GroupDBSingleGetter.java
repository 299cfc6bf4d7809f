/*
 * First-row lookup over GroupDB filters, with edit() for updating matches.
 */
package com.syvavia.realm;

import com.syvavia.Models.GroupDB;

public class GroupDBSingleGetter extends DBSingleGetter<GroupDB> {
    GroupDBSingleGetter(DBGetter<GroupDB, ?> getter) {
        super(getter);
    }

    /**
     * The setter changes every row these filters match, not only the first.
     */
    public GroupDBSetter edit() {
        return GroupDBSetter.with(getter.commands);
    }
}
